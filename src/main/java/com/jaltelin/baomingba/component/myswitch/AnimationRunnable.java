package com.jaltelin.baomingba.component.myswitch;

/**
 * Advances the switch animation one step and reposts itself while the button is animating.
 */
final class AnimationRunnable implements Runnable {
    final SwitchButton button;

    AnimationRunnable(SwitchButton button) {
        this.button = button;
    }

    @Override
    public void run() {
        // The loop stops only when isAnimating is false; until then it steps and reposts about
        // every 16 ms.
        if (this.button.isAnimating) {
            this.button.stepAnimation();
            SwitchPoster.postDelayed(this);
        }
    }
}
