/*
 * Dialog click handler that finishes TradePswActivity, first reporting success to the caller when
 * the activity is in mode 1001.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class TradePswResultDialogListener implements DialogClickListener {
    final TradePswActivity activity;

    TradePswResultDialogListener(TradePswActivity tradePswActivity) {
        this.activity = tradePswActivity;
    }

    @Override
	public void onClick(SmartDialog dialog, SmartDialog.DialogAction dialogAction) {
		if (1001 == activity.mode) {
			// -1 equals Activity.RESULT_OK; without it a caller that used startActivityForResult
			// receives RESULT_CANCELED.
			activity.setResult(-1);
		}
		activity.finish();
	}
}
