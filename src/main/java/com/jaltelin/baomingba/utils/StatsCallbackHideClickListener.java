/*
 * Click handler that first records the publish-recommend guide as displayed in user preferences.
 * It then removes the holder's guide view from the root layout, clears the shown flag and fires
 * the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.data.session.UserPrefs;

class StatsCallbackHideClickListener implements View.OnClickListener {
    final GuideManager guideHolder;
    final FrameLayout container;

    StatsCallbackHideClickListener(GuideManager holder, FrameLayout rootLayout) {
        guideHolder = holder;
        container = rootLayout;
    }

    @Override
    public void onClick(View v) {
        UserPrefs.getInstance().setPublishRecommendFirstDisplayed();
        container.removeView(guideHolder.guideView);
        guideHolder.guideShown = false;
        guideHolder.listener.onDismiss();
    }
}
