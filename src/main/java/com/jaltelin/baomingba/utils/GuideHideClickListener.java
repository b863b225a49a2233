/*
 * Click handler that removes the holder's guide view from the root layout, clears the shown flag
 * and fires the dismiss callback, without writing any preference.
 */
package com.jaltelin.baomingba.utils;

import android.view.View;
import android.widget.FrameLayout;

class GuideHideClickListener implements View.OnClickListener {
    final GuideManager guideHolder;
    final FrameLayout container;

    GuideHideClickListener(GuideManager holder, FrameLayout rootLayout) {
        guideHolder = holder;
        container = rootLayout;
    }

    @Override
    public void onClick(View v) {
        container.removeView(guideHolder.guideView);
        guideHolder.guideShown = false;
        guideHolder.listener.onDismiss();
    }
}
