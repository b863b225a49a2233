/*
 * Show listener for BMBRewardDialog; waiting for onShow means the entry animation starts on views
 * already attached to the dialog's window.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.DialogInterface;

/**
 * Starts the entry animation once the reward dialog is on screen.
 */
class RewardShowListener implements DialogInterface.OnShowListener {
    final BMBRewardDialog dialog;

    RewardShowListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onShow(DialogInterface d) {
        dialog.startEntryAnimation();
    }
}
