/*
 * Immutable carrier of one payment result. PayPushHandler builds it from the push fields, and
 * EventBus subscribers read it through the getters.
 */
package com.jaltelin.baomingba.core.push.handler;

/**
 * Posted by PayPushHandler when the server pushes a payment result. Status 3 means paid (see
 * PayHandler).
 */
public class PayStatusEvent {
    private final String payId;
    private final int status;
    /**
     * Null when the push omits tradeNo.
     */
    private final String tradeNo;

    public PayStatusEvent(String payId, int status, String tradeNo) {
        this.payId = payId;
        this.status = status;
        this.tradeNo = tradeNo;
    }

    public String getPayId() {
        return payId;
    }

    public int getStatus() {
        return status;
    }

    public String getTradeNo() {
        return tradeNo;
    }
}
