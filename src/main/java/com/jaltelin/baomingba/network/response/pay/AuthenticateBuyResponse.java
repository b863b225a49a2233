/*
 * Carries three values from an authentication purchase reply: an int authid, a long fee and an int
 * type. None of them is interpreted or converted here.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 请求认证的返回.
 */
public class AuthenticateBuyResponse {
    int authid;
    long fee;
    int type;

    public void setAuthid(int authid) {
        this.authid = authid;
    }

    public void setFee(long fee) {
        this.fee = fee;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public long getFee() {
        return fee;
    }

    public int getAuthid() {
        return authid;
    }
}
