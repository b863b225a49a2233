/*
 * Combines a withdrawal-limit response and a balance response into one WithdrawalDataHolder bound
 * to the activity. It has the two-argument shape of RxJava's Func2, the combiner that operators
 * such as zip take.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import com.jaltelin.baomingba.network.response.pay.BmbBalanceResponse;
import com.jaltelin.baomingba.network.response.pay.WithdrawalLimitResponse;

import rx.functions.Func2;

class WithdrawalDataZipper implements
        Func2<WithdrawalLimitResponse, BmbBalanceResponse, WithdrawalDataHolder> {
        final WithdrawalCashActivity activity;
        WithdrawalDataZipper(WithdrawalCashActivity activity) {
            this.activity = activity;
        }

    @Override
    public WithdrawalDataHolder call(WithdrawalLimitResponse withdrawalResponse, BmbBalanceResponse bmbDataResponse) {
        // Delegates to createDataHolder, so callers outside RxJava can build the same holder
        // directly.
        return createDataHolder(withdrawalResponse, bmbDataResponse);
    }

    public WithdrawalDataHolder createDataHolder(WithdrawalLimitResponse withdrawalResponse, BmbBalanceResponse bmbDataResponse) {
        // Responses are passed through as given, including null.
        return new WithdrawalDataHolder(this.activity, withdrawalResponse, bmbDataResponse);
    }
}
