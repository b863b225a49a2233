/*
 * Bean for a coupon-use result that holds a single long useTime value.
 */
package com.jaltelin.baomingba.network.response.coupon;

public class UseCouponResponse {
    long useTime;

    public void setUseTime(long useTime) {
        this.useTime = useTime;
    }

    public long getUseTime() {
        return useTime;
    }
}
