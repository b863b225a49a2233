/*
 * Applies the withdrawal limits and balance to WithdrawalCashActivity once they arrive, then hides
 * the loading indicator. It stores the parsed limits, the fee rate and the balance on the
 * activity, caps the amount input, and sets up the labels and the keyboard. A null holder skips
 * all of this but still hides loading; a failure hides loading and shows the response message.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.NavigationUtils;

class WithdrawalConfigCallback extends ApiSubscriber<WithdrawalDataHolder> {

    final WithdrawalCashActivity activity;

    WithdrawalConfigCallback(WithdrawalCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(WithdrawalDataHolder data) {
        applyConfig(data);
    }

    public void applyConfig(WithdrawalDataHolder holder) {
        if (holder != null) {
            // These parses sit outside the try below. A limit string that is not a plain integer
            // therefore throws NumberFormatException out of applyConfig, and hideLoading is not
            // reached.
            activity.feeType = Integer.parseInt(holder.limitResponse.getCountLimit());
            activity.minLimit = Integer.parseInt(holder.limitResponse.getLowerLimit());
            activity.maxLimit = Integer.parseInt(holder.limitResponse.getUpperLimit());
            activity.feeRate = holder.limitResponse.getFee();
            activity.maxAmount = holder.balanceResponse.getBalance();
            // The input cap is the smaller of the balance in cents and maxLimit times 100. For
            // example, a balance of 5000 with maxLimit 20 gives min(5000, 2000) = 2000.
            activity.withdrawalNumber.setMaxMoneyLimit(Math.min(activity.maxAmount, activity.maxLimit * 100));
            // An exception while the labels are filled in is only logged, so hideLoading still
            // runs afterwards.
            try {
                activity.withdrawalNumber.setHint("可提现金额" + MoneyUtil.centsToYuanGrouped(activity.maxAmount));
                activity.withdrawalMaxNumber.setText(String.format(activity.getString(R.string.pay_wc_withdrawal_cash_limit), activity.minLimit, activity.maxLimit));
                activity.withdrawalArriveTime.setText(R.string.pay_wc_arrive_user_account_time_of_ali);
                activity.tipsLook.setVisibility(View.VISIBLE);
                // The rate is shown as a percentage with two decimals; for example, a feeRate of
                // 0.006 becomes 0.60 followed by a percent sign.
                activity.withdrawalPayfee.setText(String.format("手续费%.2f%%", activity.feeRate * 100.0));
                // The fee and actual-amount rows are only ever made visible here, never hidden, so
                // a zero rate leaves them in whatever state the layout gave them.
                if (activity.feeRate > 0.0) {
                    activity.withdrawalFeeWrapper.setVisibility(View.VISIBLE);
                    activity.withdrawalActuralMoneyWrapper.setVisibility(View.VISIBLE);
                }
                NavigationUtils.showKeyboardDelayed(activity, 200L);
            } catch (Exception e) {
                DebugLog.logDebug("error", e.toString());
            }
        }
        activity.hideLoading();
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.hideLoading();
        activity.showMessage(response.getMessage());
    }

}
