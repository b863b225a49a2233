package com.jaltelin.baomingba.core.debug.data;

public class ContactInfo {
    String name;
    String phone;
    String email;

    /**
     * False unless set through the two-argument constructor or setChecked.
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

    /**
     * Lets fastjson restore the flag when DebugConfigStore reads a saved server back.
     */
    public void setChecked(boolean checked) {
        this.checked = checked;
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
