/*
 * Opens the folder dropdown under the activity's bottomLayout on each click, then starts an
 * integer animation whose per-frame values go to AnimationUpdateListener, which keeps a reference
 * back to this listener.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.animation.ValueAnimator;
import android.view.View;

class FolderPopupClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    FolderPopupClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The popup drops down under bottomLayout with no offset.
        activity.dirPopup.showAsDropDown(activity.bottomLayout, 0, 0);
        // Animates from 0 to 220 over 800 ms.
        ValueAnimator valueAnimate = ValueAnimator.ofInt(0,220);
        valueAnimate.setDuration(800);
        // Each click builds a fresh animator and update listener, so clicks within 800 ms run
        // overlapping animations.
        valueAnimate.addUpdateListener(new AnimationUpdateListener(this));
        valueAnimate.start();
    }
}
