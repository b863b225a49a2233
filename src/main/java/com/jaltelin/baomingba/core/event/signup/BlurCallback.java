/*
 * Listener for the blur-behind library. Once the blurred backdrop is ready, it replaces the
 * sign-up form with the share screen.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.EventShareActivity;

/**
 * Once the screen is blurred after a successful sign-up, the share screen opens with the event's
 * share info (scene 1002, like the detail page) and the form closes.
 */
class BlurCallback implements OnBlurCompleteListener {
    final SignUpActivity activity;

    BlurCallback(SignUpActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity, EventShareActivity.class);
        // shareInfo must already be set on the activity, because the share screen receives
        // whatever the field holds at this moment.
        intent.putExtra("INTENT_SHARE_INFO", activity.shareInfo);
        intent.putExtra("INTENT_SHARE_SCENE", 1002);
        // The event is passed as not under review.
        intent.putExtra("INTENT_SHARE_EVENT_AUDITING", false);
        activity.startActivity(intent);
        // The transition override comes right after startActivity, so it applies to this switch of
        // screens.
        activity.overridePendingTransition(R.anim.fast_scale_enter, R.anim.fast_fade_out);
        activity.finish();
    }
}
