package com.jaltelin.baomingba.core.main.guide;

import android.view.View;
import android.view.ViewGroup;

/**
 * Removes the overlay and dismisses the host. guideType stays 2, so showDotsStep does nothing
 * until the step changes or is reset.
 */
class DotsConfirmClickListener implements View.OnClickListener {
    final GuideOverlay overlay;
    final View guideView;
    final GuideHost host;
    DotsConfirmClickListener(GuideOverlay p0, View p1, GuideHost p2) {
        super();
        this.overlay = p0;
        this.guideView = p1;
        this.host = p2;
    }
    @Override
    public void onClick(View view) {
        if (guideView.getParent() != null) {
            ViewGroup vg = (ViewGroup) guideView.getParent();
            vg.removeView(guideView);
        }

        host.dismiss();
    }
}
