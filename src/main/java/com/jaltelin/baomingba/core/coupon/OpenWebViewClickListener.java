/*
 * Click handler on the coupon detail screen that opens WebViewActivity with the shown coupon's URL
 * and sharing turned off.
 */
package com.jaltelin.baomingba.core.coupon;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.component.WebViewActivity;

class OpenWebViewClickListener implements View.OnClickListener {
    final CouponDetailActivity activity;

    OpenWebViewClickListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Reads activity.coupon at click time, so the detail must have been loaded and stored on
        // the activity before this view can be tapped.
        intent.putExtra("INTENT_DATA_URL", activity.coupon.getUrl());
        intent.putExtra("INTENT_NEED_SHARE", false);
        activity.startActivity(intent);
    }
}
