/*
 * Holds a name and phone number under the short JSON keys un and ph, stripping dashes and spaces
 * from the number.
 */
package com.jaltelin.baomingba.model;

import com.alibaba.fastjson.annotation.JSONField;

public class ContactBasicPhoneContact {

    @JSONField(name = "un")
    String username;

    @JSONField(name = "ph")
    String phone;

    public void setUsername(String username) {
        this.username = username;
    }

    public ContactBasicPhoneContact(String phone, String username) {
        super();
        this.phone = phone;
        this.username = username;
    }

    public ContactBasicPhoneContact() {
        super();
    }

    public String getUsername() {
        return username;
    }

    /**
     * Removes every '-' and ' ', so "12-34 5" becomes "12345". The constructor stores the raw
     * number and getPhone cleans it on read. A null phone throws NullPointerException.
     */
    private String sanitize(String phone) {
        return phone.replaceAll("-", "").replaceAll(" ", "");
    }

    public String getPhone() {
        return sanitize(phone);
    }

    public void setPhone(String phone) {
        this.phone = sanitize(phone);
    }
}
