/*
 * Runs once the blur-behind capture completes and opens the event share screen over it. It passes
 * the event's share info and a share scene chosen from the user's signup status. Scale-in and
 * fade-out animations replace the default screen transition.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.EventShareActivity;

class ShareActionListener implements com.faradaj.blurbehind.OnBlurCompleteListener {
    final EventDetailActivity activity;

    ShareActionListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity.context, EventShareActivity.class);
        intent.putExtra("INTENT_SHARE_INFO", activity.event.getShareInfo());
        // Signup status 7 selects scene 1009, and any other status selects 1002. The auditing flag
        // is always false here.
        if (7 == activity.event.getUserStatus().getSignupStatus()) {
            intent.putExtra("INTENT_SHARE_SCENE", 1009);
        } else {
            intent.putExtra("INTENT_SHARE_SCENE", 1002);
        }
        intent.putExtra("INTENT_SHARE_EVENT_AUDITING", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_scale_enter, R.anim.fast_fade_out);
    }
}
