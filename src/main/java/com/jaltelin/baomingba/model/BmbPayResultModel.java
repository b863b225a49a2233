/*
 * Carries a payment result as two strings, a payment id and a status, each with a setter and a
 * getter; status stays raw text here.
 */
package com.jaltelin.baomingba.model;

public class BmbPayResultModel {
    String payId;
    String status;

    public void setPayId(String payId) {
        this.payId = payId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getPayId() {
        return payId;
    }

    public String getStatus() {
        return status;
    }
}
