/*
 * Holds three ID-validation counters, for bought, left and used, each a long set on its own.
 * Nothing here checks that left plus used equals the bought total.
 */
package com.jaltelin.baomingba.network.response.pay;

public class ValidateIdCountResponse {
    /**
     * 购买的总的数量
     */
    long vidAllCount;

    /**
     * 剩下的数量
     */
    long vidLeftCount;

    /**
     * 用掉的数量
     */
    long vidUseCount;

    public void setVidAllCount(long vidAllCount) {
        this.vidAllCount = vidAllCount;
    }

    public void setVidLeftCount(long vidLeftCount) {
        this.vidLeftCount = vidLeftCount;
    }

    public void setVidUseCount(long vidUseCount) {
        this.vidUseCount = vidUseCount;
    }

    public long getVidLeftCount() {
        return vidLeftCount;
    }

    public long getVidAllCount() {
        return vidAllCount;
    }

    public long getVidUseCount() {
        return vidUseCount;
    }
}
