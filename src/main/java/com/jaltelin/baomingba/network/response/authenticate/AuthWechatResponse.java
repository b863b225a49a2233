/*
 * Bean for a WeChat authentication result that holds one boolean flag, read through isPhone.
 */
package com.jaltelin.baomingba.network.response.authenticate;

public class AuthWechatResponse {

    boolean phone;

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public boolean isPhone() {
        return phone;
    }
}
