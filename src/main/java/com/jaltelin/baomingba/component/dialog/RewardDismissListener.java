/*
 * Dismiss listener that empties edtRewardInput whenever the reward dialog goes away, by any route.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.DialogInterface;

/**
 * Clears the amount when the reward dialog closes, so the next opening starts empty.
 */
class RewardDismissListener implements DialogInterface.OnDismissListener {
    final BMBRewardDialog dialog;

    RewardDismissListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onDismiss(DialogInterface d) {
        // The field may not be bound yet, so null is skipped rather than failing on dismiss.
        if (dialog.edtRewardInput != null) {
            dialog.edtRewardInput.setText("");
        }
    }
}
