/*
 * Click handler for the period overlay itself: if the guide view is still attached, it is removed
 * and the shown flag is cleared, without firing the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;

class PeriodGuideWrapperClickListener implements View.OnClickListener {
    final PeriodGuideRunnable owner;

    PeriodGuideWrapperClickListener(PeriodGuideRunnable instance) {
        owner = instance;
    }

    @Override
    public void onClick(View v) {
        if (owner.guideHolder.guideView.getParent() != null) {
            owner.container.removeView(owner.guideHolder.guideView);
            owner.guideHolder.guideShown = false;
        }
    }
}
