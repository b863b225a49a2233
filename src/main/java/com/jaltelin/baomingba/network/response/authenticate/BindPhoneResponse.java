/*
 * Bean for a phone-binding result that holds a single integer status code, read through
 * getPhoneStatus.
 */
package com.jaltelin.baomingba.network.response.authenticate;

public class BindPhoneResponse {

    int phoneStatus;

    public void setPhoneStatus(int phoneStatus) {
        this.phoneStatus = phoneStatus;
    }

    public int getPhoneStatus() {
        return phoneStatus;
    }
}
