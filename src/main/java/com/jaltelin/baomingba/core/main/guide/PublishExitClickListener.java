/*
 * Exit button for the publish step: removes the overlay view if it is still attached and resets
 * guideType to 0, without calling the host.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;
import android.view.ViewGroup;

class PublishExitClickListener implements View.OnClickListener {
    final GuideOverlay overlay;
    final View guideView;
    PublishExitClickListener(GuideOverlay overlay, View guideView) {
        super();
        this.overlay = overlay;
        this.guideView = guideView;
    }
    @Override
    public void onClick(View view) {
        if (guideView.getParent() != null) {
            ViewGroup vg = (ViewGroup) guideView.getParent();
            vg.removeView(guideView);
        }
        // Lets showPublishStep build again and makes isShowing false.
        GuideOverlay.guideType = 0;
    }
}
