/*
 * Inflates the period guide overlay and places its text just above the activity's period wrapper.
 * If no guide wrapper is already in the root layout, it adds the overlay, marks it shown and
 * records that in user preferences. It then wires two listeners: tapping the overlay hides it, and
 * tapping the icon also fires the dismiss callback. When the period wrapper is missing, the view
 * is inflated but neither positioned nor added.
 */
package com.jaltelin.baomingba.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.data.session.UserPrefs;

class PeriodGuideRunnable implements Runnable {
    final GuideManager guideHolder;
    final FrameLayout container;

    PeriodGuideRunnable(GuideManager holder, FrameLayout rootLayout) {
        guideHolder = holder;
        container = rootLayout;
    }

    @Override
    public void run() {
        guideHolder.guideView = LayoutInflater.from(guideHolder.activity).inflate(R.layout.set_event_period_guide, container, false);
        View guideIcon = guideHolder.guideView.findViewById(R.id.guide_icon);
        View guideText = guideHolder.guideView.findViewById(R.id.guide_text);
        View guideWrapper = guideHolder.activity.findViewById(R.id.period_wrapper);
        if (guideWrapper != null) {
            int[] location = new int[2];
            // Gets the wrapper's window coordinates; index 1 is its top y.
            guideWrapper.getLocationInWindow(location);

            // 设置向上偏移量
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideText.getLayoutParams();

            // Example: wrapper top at window y 600, text height 120 and status bar 60 give a top
            // margin of 420; this relies on the text having a fixed pixel height.
            int textMargin = location[1] - params.height - guideHolder.getStatusBarHeight();

            DebugLog.logVerbose("Sam", "height: " + params.height);

            params.topMargin = textMargin;
            guideText.setLayoutParams(params);

            // Prevents stacking a second overlay on repeat runs; the listeners below are still set
            // on the newly inflated view even when it is not added.
            if (container.findViewById(R.id.guide_wrapper) == null) {
                container.addView(guideHolder.guideView);

                UserPrefs.getInstance().setAutoPubGuideShown();
                guideHolder.guideShown = true;
            }

            guideHolder.guideView.setOnClickListener(new PeriodGuideWrapperClickListener(this));

            guideIcon.setOnClickListener(new PeriodGuideIconClickListener(this));
        }
    }
}
