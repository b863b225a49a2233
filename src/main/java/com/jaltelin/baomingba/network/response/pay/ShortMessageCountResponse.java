/*
 * Holds three SMS counters, for the total bought, the number left and the number used, each a long
 * set on its own. Nothing here makes smsLeftCount plus smsUseCount equal smsAllCount. For example,
 * 100 bought with 30 used shows 70 left only if the reply says so.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 短信相关业务.
 */
public class ShortMessageCountResponse {

    /**
     * 购买的总的数量
     */
    long smsAllCount;

    /**
     * 剩下的数量
     */
    long smsLeftCount;

    /**
     * 用掉的数量
     */
    long smsUseCount;

    public void setSmsAllCount(long smsAllCount) {
        this.smsAllCount = smsAllCount;
    }

    public void setSmsLeftCount(long smsLeftCount) {
        this.smsLeftCount = smsLeftCount;
    }

    public void setSmsUseCount(long smsUseCount) {
        this.smsUseCount = smsUseCount;
    }

    public long getSmsLeftCount() {
        return smsLeftCount;
    }

    public long getSmsAllCount() {
        return smsAllCount;
    }

    public long getSmsUseCount() {
        return smsUseCount;
    }
}
