/*
 * Clickable text span on the splash screen that opens WebViewActivity on the page at
 * SplashActivity.PRIVACY_POLICY_URL, with a fixed title, sharing turned off and zoom turned on.
 */
package com.jaltelin.baomingba.core.main;

import android.content.Intent;
import android.text.style.ClickableSpan;
import android.view.View;

import com.jaltelin.baomingba.component.WebViewActivity;

/**
 * 隐私政策
 */
class PrivacyPolicySpan extends ClickableSpan {
    final SplashActivity activity;

    PrivacyPolicySpan(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent dialogIntent = new Intent(activity, WebViewActivity.class);
        dialogIntent.putExtra("INTENT_TITLE", "报名吧隐私政策");
        dialogIntent.putExtra("INTENT_DATA_URL", SplashActivity.PRIVACY_POLICY_URL);
        dialogIntent.putExtra("INTENT_NEED_SHARE", false);
        dialogIntent.putExtra("INTENT_SUPPORT_ZOOM", true);
        // A new activity starts each time the span is clicked.
        activity.startActivity(dialogIntent);
    }
}
