/*
 * Click handler bound to a BMBRewardDialog; dismissing goes through the dialog's normal dismiss
 * path, including any dismiss listener set on it.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.View;

/**
 * The close icon dismisses the reward dialog.
 */
class RewardExitClickListener implements View.OnClickListener {
    final BMBRewardDialog dialog;

    RewardExitClickListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
