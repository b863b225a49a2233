/*
 * Closes the gallery guide overlay when its background is tapped. It does not record the guide as
 * seen and does not notify the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;

class GalleryGuideCloseListener implements View.OnClickListener {
    final GalleryGuideTask task;

    GalleryGuideCloseListener(GalleryGuideTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        // The parent check means a tap after the overlay is already detached leaves the shown flag
        // untouched.
        if (task.guideManager.guideView.getParent() != null) {
            task.container.removeView(task.guideManager.guideView);
            task.guideManager.guideShown = false;
        }
    }
}
