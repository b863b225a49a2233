/*
 * Carries leftTime as the string sent; nothing here parses it into a number or a duration.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 倒计时
 */
public class BmbCountDownResponse {

    String leftTime;

    public void setLeftTime(String leftTime) {
        this.leftTime = leftTime;
    }

    public String getLeftTime() {
        return leftTime;
    }
}
