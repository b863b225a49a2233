/*
 * Handles a tap on the highlighted target in the dots step: it detaches the overlay from its
 * parent, then asks the host to dismiss.
 */
package com.jaltelin.baomingba.core.main.guide;

import android.view.View;
import android.view.ViewGroup;

class DotsConfirmClickListener implements View.OnClickListener {
    final GuideOverlay overlay;
    final View guideView;
    final GuideHost host;
    DotsConfirmClickListener(GuideOverlay overlay, View guideView, GuideHost host) {
        super();
        this.overlay = overlay;
        this.guideView = guideView;
        this.host = host;
    }
    @Override
    public void onClick(View view) {
        // The null check makes a second click harmless once the overlay is already detached.
        if (guideView.getParent() != null) {
            ViewGroup vg = (ViewGroup) guideView.getParent();
            vg.removeView(guideView);
        }

        // GuideOverlay.guideType keeps its value here, unlike in the exit listener.
        host.dismiss();
    }
}
