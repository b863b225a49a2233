/*
 * Callbacks that BalanceCallback uses to deliver the balance, or the error message, to
 * WalletActivity.
 */
package com.jaltelin.baomingba.core.pay.wallet;

import com.jaltelin.baomingba.core.prototype.BaseView;

public interface WalletBalanceView extends BaseView {

    void onBalanceLoaded(long balance);

    void onBalanceError(String message);
}
