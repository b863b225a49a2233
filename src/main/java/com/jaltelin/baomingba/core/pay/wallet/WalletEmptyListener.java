/*
 * Lets BalanceDetailFragment tell its host activity whether the order list is empty.
 */
package com.jaltelin.baomingba.core.pay.wallet;

public interface WalletEmptyListener {
    void setEmptyVisible(boolean visible);
}
