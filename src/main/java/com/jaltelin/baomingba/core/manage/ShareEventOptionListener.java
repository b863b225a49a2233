/*
 * Once the blur behind finishes, opens the share screen with the event's share info, scene 1006
 * and auditing always false, without asking for a result. The transition call follows
 * startActivity so that the scale-in and fade-out animations replace the default ones.
 */
package com.jaltelin.baomingba.core.manage;

import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.EventShareActivity;

class ShareEventOptionListener implements OnBlurCompleteListener {

    final EventManageActivity activity;

    ShareEventOptionListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity.dialogActivity, EventShareActivity.class);
        intent.putExtra("INTENT_SHARE_INFO", activity.eventModel.getShareInfo());
        intent.putExtra("INTENT_SHARE_SCENE", 1006);
        intent.putExtra("INTENT_SHARE_EVENT_AUDITING", false);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_scale_enter, R.anim.fast_fade_out);
    }
}
