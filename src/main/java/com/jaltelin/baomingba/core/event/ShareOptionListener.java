/*
 * Runs when the blur-behind effect completes and opens EventShareActivity for the activity's
 * current event, passing its share info, a share scene code and a false auditing flag, then plays
 * a fast scale-in and fade-out transition.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.EventShareActivity;

class ShareOptionListener implements com.faradaj.blurbehind.OnBlurCompleteListener {
    final EventDetailPageActivity activity;
    ShareOptionListener(EventDetailPageActivity eventDetailPageActivity) {
        activity = eventDetailPageActivity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity,EventShareActivity.class);
        intent.putExtra("INTENT_SHARE_INFO",activity.eventDetail.getShareInfo());
        // Sign-up status 7 selects scene 1009; any other status selects 1002.
        if (activity.eventDetail.getUserStatus().getSignupStatus() == 7){
            intent.putExtra("INTENT_SHARE_SCENE", 1009);
        }else {
            intent.putExtra("INTENT_SHARE_SCENE", 1002);
        }

        intent.putExtra("INTENT_SHARE_EVENT_AUDITING", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_scale_enter,R.anim.fast_fade_out);
    }
}
