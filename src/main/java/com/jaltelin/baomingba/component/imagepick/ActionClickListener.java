/*
 * Forwards each click on its view to the held ImagePickerActivity's finishWithResult; the activity
 * is fixed at construction.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.View;

/**
 * Completion button; finishWithResult ends the pick.
 */
class ActionClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    ActionClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishWithResult();
    }
}
