/*
 * Plain carrier pairing the withdrawal-limit response with the balance response, along with the
 * activity they were loaded for. Both fields stay mutable after construction.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.response.pay.BmbBalanceResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalLimitResponse;

class WithdrawalDataHolder {
    final WithdrawalCashActivity activity;
    /**
     * Limit data from the server; non-final, so later code can replace it.
     */
    WithdrawalLimitResponse limitResponse;
    BmbBalanceResponse balanceResponse;

    public WithdrawalDataHolder(WithdrawalCashActivity activity,
                                WithdrawalLimitResponse limitResponse,
                                BmbBalanceResponse balanceResponse) {
        this.activity = activity;
        this.limitResponse = limitResponse;
        this.balanceResponse = balanceResponse;
    }
}
