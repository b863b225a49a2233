/*
 * Handles the publish-step button: it detaches the overlay if still attached, calls the host's
 * dismiss, then sets guideType to 0 so any step can show again.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;
import android.view.ViewGroup;

class PublishConfirmClickListener implements View.OnClickListener {
    final GuideOverlay overlay;

    final View guideView;

    final GuideHost host;

    PublishConfirmClickListener(GuideOverlay overlay, View guideView, GuideHost host) {
        super();
        this.overlay = overlay;
        this.guideView = guideView;
        this.host = host;
    }

    @Override
    public void onClick(View view) {

        // The null check makes a second click harmless once the overlay is detached.
        if (guideView.getParent() != null) {
            ViewGroup vg = (ViewGroup) guideView.getParent();
            vg.removeView(guideView);
        }

        host.dismiss();
        GuideOverlay.guideType = 0;
    }
}
