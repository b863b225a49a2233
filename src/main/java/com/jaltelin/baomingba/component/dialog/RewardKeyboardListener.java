/*
 * KeyClickListener for BMBRewardDialog's number keyboard; any key, whatever its value, clears the
 * dialog's inputApplied flag, which the dialog's own code also reads and writes.
 */
package com.jaltelin.baomingba.component.dialog;

import com.jaltelin.baomingba.component.customView.KeyClickListener;
import com.jaltelin.baomingba.component.customView.NumberKeyboardKey;

/**
 * A key typed on the number keyboard means the amount is now the user's own, not a random fill.
 */
class RewardKeyboardListener implements KeyClickListener {
    final BMBRewardDialog dialog;

    RewardKeyboardListener(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onKeyClick(NumberKeyboardKey key) {
        dialog.inputApplied = false;
    }
}
