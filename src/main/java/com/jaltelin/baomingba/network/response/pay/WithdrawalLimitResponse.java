/*
 * Holds four values as given: three limits kept as strings rather than numbers, and a fee kept as
 * a boxed Double.
 */
package com.jaltelin.baomingba.network.response.pay;

public class WithdrawalLimitResponse {
    String upperLimit;
    String lowerLimit;
    /**
     * Because this is a boxed Double, getFee returns null until setFee is called, and unboxing
     * that null into a double would throw.
     */
    Double fee;
    String countLimit;

    public void setCountLimit(String countLimit) {
        this.countLimit = countLimit;
    }

    public void setFee(Double fee) {
        this.fee = fee;
    }

    public void setLowerLimit(String lowerLimit) {
        this.lowerLimit = lowerLimit;
    }

    public void setUpperLimit(String upperLimit) {
        this.upperLimit = upperLimit;
    }

    public String getCountLimit() {
        return countLimit;
    }

    public String getUpperLimit() {
        return upperLimit;
    }

    public String getLowerLimit() {
        return lowerLimit;
    }

    public Double getFee() {
        return fee;
    }
}
