/*
 * Closes a WithdrawalCashConfirmActivity on click, returning RESULT_OK with no data so the
 * starting activity sees a plain success result.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.app.Activity;
import android.view.View;

class ConfirmCloseClickListener implements View.OnClickListener {
    final WithdrawalCashConfirmActivity activity;

    ConfirmCloseClickListener(WithdrawalCashConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
