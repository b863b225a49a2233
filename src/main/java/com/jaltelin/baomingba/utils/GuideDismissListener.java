/*
 * Dismisses the publish-image guide when its highlighted wrapper is tapped. It marks the guide as
 * seen in UserPrefs, detaches the overlay from the content frame, resets the shown flag and
 * notifies the manager's dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.data.session.UserPrefs;

class GuideDismissListener implements View.OnClickListener {
    final GuideManager guideManager;
    final FrameLayout container;

    GuideDismissListener(GuideManager guideManager, FrameLayout container) {
        this.guideManager = guideManager;
        this.container = container;
    }

    @Override
    public void onClick(android.view.View v) {
        UserPrefs.getInstance().setPublishManageImgShown();
        container.removeView(guideManager.guideView);
        guideManager.guideShown = false;
        guideManager.listener.onDismiss();
    }
}
