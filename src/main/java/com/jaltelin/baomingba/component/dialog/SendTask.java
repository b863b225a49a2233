/*
 * Runnable wrapping BMBRewardDialog.submitReward, so the submit can be posted as one timed step of
 * the send sequence.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * Second step of sending: the amount is checked and handed to the reward callback.
 */
class SendTask implements Runnable {
    final BMBRewardDialog dialog;

    SendTask(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.submitReward();
    }
}
