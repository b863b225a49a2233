/*
 * Watches the withdrawal amount field and, after each edit, updates the confirm button and both
 * derived amounts. Blank text dims the button and makes both amounts zero. Otherwise the amount is
 * split into fee and net parts using the activity's feeRate, and each part is shown via
 * MoneyUtil.centsToYuanGrouped.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.text.Editable;
import android.text.TextWatcher;

import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.baomingba.utils.MoneyUtil;
import com.jaltelin.baomingba.utils.StringUtil;

class WithdrawalAmountWatcher implements TextWatcher {
    final WithdrawalCashActivity activity;
    WithdrawalAmountWatcher(WithdrawalCashActivity activity) {
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // do nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // do nothing
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Alpha 0.3 only dims the button; it does not disable clicks.
        if (StringUtil.isBlank(s.toString())) {
            this.activity.confirmBtn.setAlpha(0.3f);
        } else {
            this.activity.confirmBtn.setAlpha(1.0f);
        }
        try {
            // Yuan to cents, e.g. "12.5" gives 1250.0; blank gives 0.0.
            float withDrawal = StringUtil.isBlank(s.toString()) ?
                    0.0f : Float.parseFloat(s.toString()) * 100;
            // The long cast truncates toward zero: 1250 cents at feeRate 0.006 is 7.5, shown as 7.
            this.activity.withdrawalPayFeeMoney.setText(
                    MoneyUtil.centsToYuanGrouped((long) (withDrawal * this.activity.feeRate)));
            // Net is 1250 × 0.994 = 1242.5, shown as 1242, so fee plus net can fall one cent below
            // the total.
            this.activity.withdrawalActuralMoney.setText(
                    MoneyUtil.centsToYuanGrouped((long) (withDrawal * (1.0 - this.activity.feeRate))));
        } catch (Exception e) {
            DebugLog.logDebug("exception",e.toString());
        }
    }
}
