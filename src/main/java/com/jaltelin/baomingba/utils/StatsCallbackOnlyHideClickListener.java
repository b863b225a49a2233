/*
 * Click handler that removes the holder's guide view from the root layout and clears its shown
 * flag. It then records the publish scene guide as shown and fires the dismiss callback last.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.data.session.UserPrefs;

class StatsCallbackOnlyHideClickListener implements View.OnClickListener {
    final GuideManager guideHolder;
    final FrameLayout container;

    StatsCallbackOnlyHideClickListener(GuideManager holder, FrameLayout rootLayout) {
        guideHolder= holder;
        container = rootLayout;
    }

    @Override
    public void onClick(View v) {
        container.removeView(guideHolder.guideView);
        guideHolder.guideShown = false;
        UserPrefs.getInstance().setPublishSceneShown();
        guideHolder.listener.onDismiss();
    }
}
