/*
 * Click handler that removes the holder's guide view from the root layout, clears its shown flag
 * and records the event reward guide as seen, without calling the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.data.session.UserPrefs;

class PeriodStatsHideClickListener implements View.OnClickListener {
    final GuideManager guideHolder;
    final FrameLayout container;

    PeriodStatsHideClickListener(GuideManager holder, FrameLayout rootLayout) {
        guideHolder = holder;
        container = rootLayout;
    }

    @Override
    public void onClick(View v) {
        container.removeView(guideHolder.guideView);
        guideHolder.guideShown = false;

        UserPrefs.getInstance().setEventRewardGuideShown();
    }
}
