/*
 * Holds a switch button and a checked value fixed at construction, and applies that value through
 * setChecked each time it runs.
 */
package com.jaltelin.baomingba.component.myswitch;

class CheckedRunnable implements Runnable {
    final SwitchButton button;
    final boolean checked;

    CheckedRunnable(SwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public void run() {
        this.button.setChecked(this.checked);
    }
}
