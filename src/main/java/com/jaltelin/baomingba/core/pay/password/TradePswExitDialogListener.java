/*
 * Dialog click handler that finishes TradePswActivity; in mode 1002 it also swaps in a still enter
 * and a slide-out-bottom exit animation.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class TradePswExitDialogListener implements DialogClickListener {
    final TradePswActivity activity;

    TradePswExitDialogListener(TradePswActivity tradePswActivity) {
        this.activity = tradePswActivity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction dialogAction) {
        activity.finish();
        // overridePendingTransition must follow finish() to change this activity's exit animation.
        if (1002 == activity.mode) {
            activity.overridePendingTransition(R.anim.anim_still, R.anim.slide_out_bottom);
		}
    }
}
