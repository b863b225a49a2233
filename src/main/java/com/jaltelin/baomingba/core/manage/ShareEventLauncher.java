/*
 * Once the blur behind finishes, opens the share screen with the event's share info, scene 1001
 * and auditing set to false. Unlike the other share launchers, it starts for result with request
 * code 202, so the activity's onActivityResult receives the share outcome.
 */
package com.jaltelin.baomingba.core.manage;

import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.EventShareActivity;

class ShareEventLauncher implements OnBlurCompleteListener {

    final EventManageActivity activity;

    ShareEventLauncher(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity.dialogActivity, EventShareActivity.class);
        intent.putExtra("INTENT_SHARE_INFO", activity.eventModel.getShareInfo());
        intent.putExtra("INTENT_SHARE_SCENE", 1001);
        intent.putExtra("INTENT_SHARE_EVENT_AUDITING", false);
        activity.startActivityForResult(intent, 202);
        activity.overridePendingTransition(R.anim.fast_scale_enter, R.anim.fast_fade_out);
    }
}
