/*
 * Once the blur behind finishes, opens the sign-in screen for the current event, passing its id
 * and title as extras. It asks for no result. The transition override right after startActivity
 * gives the scale-in and fade-out animations.
 */
package com.jaltelin.baomingba.core.manage;

import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.manage.signin.SignInActivity;

class SignInLaunchListener implements OnBlurCompleteListener {

    final EventManageActivity activity;

    SignInLaunchListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity.dialogActivity, SignInActivity.class);
        intent.putExtra("INTENT_EVENT_ID", activity.eventModel.getId());
        intent.putExtra("INTENT_EVENT_TITLE", activity.eventModel.getTitle());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_scale_enter, R.anim.fast_fade_out);
    }
}
