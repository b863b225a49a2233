/*
 * Opens the preview of the currently selected images.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final ImagePickerActivity activity;

    PreviewClickListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // With nothing selected the click does nothing, and otherwise the selection is both the
        // list shown and the selected set, starting at index 0.
        if (activity.selectedImages.size() > 0) {
            activity.openPreview(activity.selectedImages, activity.selectedImages, 0);
        }
    }
}
