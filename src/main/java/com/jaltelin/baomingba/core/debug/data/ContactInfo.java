package com.jaltelin.baomingba.core.debug.data;

public class ContactInfo {
    String name;
    String phone;
    String email;

    /**
     * False unless set through the two-argument constructor.
     */
    boolean checked;

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public ContactInfo() {
    }

    /**
     * Phone and email stay null until their setters are called.
     */
    public ContactInfo(boolean checked, String name) {
        this.checked = checked;
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }
}
