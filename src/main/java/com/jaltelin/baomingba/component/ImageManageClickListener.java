/*
 * Click listener that asks the image activity to check storage permission, whichever view was
 * clicked.
 */
package com.jaltelin.baomingba.component;

import android.view.View;

class ImageManageClickListener implements View.OnClickListener {
    final ImageManageActivity activity;

    ImageManageClickListener(ImageManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.checkStoragePermission();
    }
}
