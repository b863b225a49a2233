/*
 * Runs performClick on the switch button given at construction, packaging a click as a Runnable
 * task.
 */
package com.jaltelin.baomingba.component.myswitch;

final class ClickRunnable implements Runnable {
    final SwitchButton button;

    ClickRunnable(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        this.button.performClick();
    }
}
