/*
 * Runnable that starts BMBRewardDialog's bounce animation when run; it holds only the dialog it
 * was made for.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * First step of sending: the buttons bounce.
 */
class DiceTask implements Runnable {
    final BMBRewardDialog dialog;

    DiceTask(BMBRewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.startBounceAnimation();
    }
}
