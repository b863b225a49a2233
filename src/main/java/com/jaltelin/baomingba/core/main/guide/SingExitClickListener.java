/*
 * Closes the sing-step overlay from its exit button: it removes the view if it is still attached
 * and resets the shared step marker, without calling the host.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;
import android.view.ViewGroup;

class SingExitClickListener implements View.OnClickListener {
    final GuideOverlay overlay;
    final View guideView;
    SingExitClickListener(GuideOverlay overlay, View guideView) {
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
        // Zero means no step is showing, so isShowing becomes false and showSingStep can build
        // again.
        GuideOverlay.guideType = 0;
    }
}
