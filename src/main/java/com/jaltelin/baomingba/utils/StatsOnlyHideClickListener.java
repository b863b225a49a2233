/*
 * Click handler that removes the holder's guide view and clears its shown flag, then records the
 * publish scene guide as shown, without firing the dismiss callback.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.data.session.UserPrefs;

class StatsOnlyHideClickListener implements View.OnClickListener {
    final GuideManager guideHolder;
    final FrameLayout container;

    StatsOnlyHideClickListener(GuideManager holder, FrameLayout rootLayout) {
        guideHolder= holder;
        container = rootLayout;
    }

    @Override
    public void onClick(View v) {
        container.removeView(guideHolder.guideView);
        guideHolder.guideShown = false;
        UserPrefs.getInstance().setPublishSceneShown();
    }
}
