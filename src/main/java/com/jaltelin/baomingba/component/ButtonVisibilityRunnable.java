/*
 * Shows or hides the image activity's save button. True makes it VISIBLE; false makes it GONE,
 * which also removes the button from the layout.
 */
package com.jaltelin.baomingba.component;

import android.view.View;

class ButtonVisibilityRunnable implements Runnable {
    final ImageManageActivity activity;
    final boolean visible;

    ButtonVisibilityRunnable(ImageManageActivity activity, boolean visible) {
        this.activity = activity;
        this.visible = visible;
    }

    @Override
    public void run() {
        if (visible) {
            activity.saveButton.setVisibility(View.VISIBLE);
        } else {
            activity.saveButton.setVisibility(View.GONE);
        }
    }
}
