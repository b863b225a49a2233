/*
 * Runnable that makes BMBRewardDialog's send button clickable again; it changes only clickability
 * and leaves the enabled state alone.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * Last step of sending: the send button takes taps again.
 */
class ResetTask implements Runnable {
    final BMBRewardDialog dialog;

    ResetTask(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.btnSend.setClickable(true);
    }
}
