/*
 * Click handler that closes a guide overlay. It detaches the holder's guide view from the root
 * layout and clears the holder's shown flag. It then fires the holder's dismiss callback and
 * finally records the event reward guide as seen in user preferences.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

import com.jaltelin.baomingba.data.session.UserPrefs;

class CallbackBeforeStatsHideClickListener implements View.OnClickListener {
    final GuideManager guideHolder;
    final FrameLayout container;

    CallbackBeforeStatsHideClickListener(GuideManager holder, FrameLayout rootLayout) {
        guideHolder = holder;
        container = rootLayout;
    }

    @Override
    public void onClick(View v) {
        container.removeView(guideHolder.guideView);
        guideHolder.guideShown = false;
        guideHolder.listener.onDismiss();

        UserPrefs.getInstance().setEventRewardGuideShown();
    }
}
