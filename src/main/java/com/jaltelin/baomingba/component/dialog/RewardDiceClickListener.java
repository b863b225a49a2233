/*
 * Dice button handler of BMBRewardDialog; it starts the spin before filling the random amount, and
 * both steps are the dialog's own methods.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.View;

/**
 * The dice spins and fills in a random amount.
 */
class RewardDiceClickListener implements View.OnClickListener {
    final BMBRewardDialog dialog;

    RewardDiceClickListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startRotateAnimation();
        dialog.fillRandomAmount();
    }
}
