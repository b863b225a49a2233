/*
 * Send button click handler; it reads no amount itself and hands the whole send to the dialog's
 * scheduled steps.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.View;

/**
 * Send runs the staged send sequence (see BMBRewardDialog.scheduleSendAnimation).
 */
class RewardSendClickListener implements View.OnClickListener {
    final BMBRewardDialog dialog;

    RewardSendClickListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.scheduleSendAnimation();
    }
}
