/*
 * Holds a phone string and three booleans, one each for qq, wechat and weibo. Each boolean reads
 * false when never set, and phone reads null.
 */
package com.jaltelin.baomingba.network.response.startup;

public class PersonAccountResponse {
    /**
     * Kept as a String, so any leading zeros or symbols pass through unchanged.
     */
    String phone;
    boolean qq;
    boolean wechat;
    boolean weibo;

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setQq(boolean qq) {
        this.qq = qq;
    }

    public void setWechat(boolean wechat) {
        this.wechat = wechat;
    }

    public void setWeibo(boolean weibo) {
        this.weibo = weibo;
    }

    public boolean isQq() {
        return qq;
    }

    public boolean isWeibo() {
        return weibo;
    }

    public String getPhone() {
        return phone;
    }

    public boolean isWechat() {
        return wechat;
    }
}
