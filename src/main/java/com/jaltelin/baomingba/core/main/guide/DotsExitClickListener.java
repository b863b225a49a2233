/*
 * Closes the dots-step overlay from its exit button: it removes the view if it is still attached
 * and resets the shared step marker, without calling the host.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;
import android.view.ViewGroup;

class DotsExitClickListener implements View.OnClickListener {
    final GuideOverlay overlay;
    final View guideView;
    DotsExitClickListener(GuideOverlay overlay, View guideView) {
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
        // Zero means no step is showing, so isShowing becomes false and showDotsStep can build
        // again.
        GuideOverlay.guideType = 0;
    }
}
