/*
 * Handles a tap on the gallery guide's upload icon. It records the guide as seen, removes the
 * overlay from the content frame, clears the manager's shown flag and then notifies its dismiss
 * callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;

import com.jaltelin.baomingba.data.session.UserPrefs;

class GalleryGuideConfirmListener implements View.OnClickListener {
    final GalleryGuideTask task;

    GalleryGuideConfirmListener(GalleryGuideTask task) {
        this.task = task;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.getInstance().setGuideGalleryShown();
        task.container.removeView(task.guideManager.guideView);
        task.guideManager.guideShown = false;
        // The callback runs last, so it sees the overlay already removed and guideShown already
        // false.
        task.guideManager.listener.onDismiss();
    }
}
