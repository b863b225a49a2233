/*
 * Holds a single long balance from the reply. It reads 0 when the key is missing, the same as a
 * zero balance.
 */
package com.jaltelin.baomingba.network.response.pay;

/**
 * 账户余额.
 */
public class BmbBalanceResponse {
    /**
     * 余额
     */
    long balance;

    public void setBalance(long balance) {
        this.balance = balance;
    }

    public long getBalance() {
        return balance;
    }
}
