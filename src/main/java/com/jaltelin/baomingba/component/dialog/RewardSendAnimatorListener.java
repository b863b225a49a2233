/*
 * Finishes the fly-in of BMBRewardDialog's dice and send buttons, which travel as overlay views of
 * the window's decor while they move. When sendAnimationSet ends, the listener detaches itself and
 * takes both buttons off the overlay. It then resets every transform they picked up and re-adds
 * them to mInputWrapper. Last, it plays the two pulse animators together for 200 ms.
 */
package com.jaltelin.baomingba.component.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

/**
 * When the buttons have flown in through the decor overlay, puts them back in the input row with
 * the layout params they had there (dice first, send last), then pulses the send button.
 */
class RewardSendAnimatorListener extends AnimatorListenerAdapter {
    final BMBRewardDialog dialog;
    final ObjectAnimator pulseScaleX;
    final ObjectAnimator pulseScaleY;
    final AnimatorSet sendAnimationSet;

    RewardSendAnimatorListener(BMBRewardDialog dialog, ObjectAnimator pulseScaleX, ObjectAnimator pulseScaleY, AnimatorSet sendAnimationSet) {
        this.dialog = dialog;
        this.pulseScaleX = pulseScaleX;
        this.pulseScaleY = pulseScaleY;
        this.sendAnimationSet = sendAnimationSet;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Removing this listener first keeps a later start of the same set from running this
        // handoff again.
        sendAnimationSet.removeListener(this);
        ViewGroup decor = (ViewGroup) dialog.getWindow().getDecorView();
        decor.getOverlay().remove(dialog.btnDice);
        decor.getOverlay().remove(dialog.btnSend);
        ViewGroup row = (ViewGroup) dialog.mInputWrapper;
        // Dice goes in at index 0 and send is appended with -1, at the end of the row; this
        // restores their row order.
        restore(row, dialog.btnDice, 0);
        restore(row, dialog.btnSend, -1);
        AnimatorSet pulse = new AnimatorSet();
        pulse.setDuration(200);
        pulse.playTogether(pulseScaleX, pulseScaleY);
        pulse.start();
    }

    private void restore(ViewGroup row, View button, int index) {
        // Translation and rotation go to 0 and alpha and scale to 1, undoing the flight so the
        // button sits at its laid-out place.
        button.setTranslationX(0);
        button.setTranslationY(0);
        button.setRotation(0);
        button.setAlpha(1f);
        button.setScaleX(1f);
        button.setScaleY(1f);
        // Only a parentless button is added: ViewGroup.addView throws for a child that still has a
        // parent, so a button already back in the row is left as it is.
        if (button.getParent() == null) {
            // The button keeps the layout params it had in the row.
            row.addView(button, index);
        }
    }
}
