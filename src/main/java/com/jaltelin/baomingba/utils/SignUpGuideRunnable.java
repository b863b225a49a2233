/*
 * Inflates the sign-up review guide overlay and positions its text just above the activity's
 * sign-up list wrapper. If no guide wrapper is already present, it adds the overlay and marks it
 * shown, without writing any preference. It then wires two listeners: tapping the overlay hides
 * it, and tapping the icon also fires the dismiss callback. When the list wrapper is missing, the
 * overlay is not added.
 */
package com.jaltelin.baomingba.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.jaltelin.baomingba.R;

class SignUpGuideRunnable implements Runnable {
    final GuideManager guideHolder;
    final FrameLayout container;
    SignUpGuideRunnable(GuideManager holder, FrameLayout rootLayout) {
        guideHolder = holder;
        container = rootLayout;
    }

    @Override
    public void run() {
        guideHolder.guideView = LayoutInflater.from(guideHolder.activity).inflate(R.layout.set_review_sign_up_guide, container, false);
        View guideIcon = guideHolder.guideView.findViewById(R.id.guide_icon);
        View guideText = guideHolder.guideView.findViewById(R.id.guide_text);
        View guideWrapper = guideHolder.activity.findViewById(R.id.signup_list_wrapper);
        if (guideWrapper != null) {
            int[] location = new int[2];
            guideWrapper.getLocationInWindow(location);

            // 设置向上偏移量
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) guideText.getLayoutParams();

            // Example: wrapper top at y 800, text height 150 and status bar 50 give a top margin
            // of 600; this assumes a fixed pixel height on the text.
            int textMargin = location[1] - params.height - guideHolder.getStatusBarHeight();

            DebugLog.logVerbose("Sam", "height: " + params.height);

            params.topMargin = textMargin;
            guideText.setLayoutParams(params);

            // Skips adding when a guide wrapper already exists, so repeat runs do not stack
            // overlays.
            if (container.findViewById(R.id.guide_wrapper) == null) {
                container.addView(guideHolder.guideView);
                guideHolder.guideShown = true;
            }

            guideHolder.guideView.setOnClickListener(new SignUpGuideWrapperClickListener(this));

            guideIcon.setOnClickListener(new SignUpGuideIconClickListener(this));
        }
    }
}
