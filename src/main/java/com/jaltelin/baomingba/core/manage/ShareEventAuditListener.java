/*
 * Once the blur behind finishes, opens the share screen with the event's share info, scene 1002
 * and the event's isCheck value as the auditing flag. It is started without asking for a result.
 * Calling overridePendingTransition right after startActivity applies the scale-in and fade-out
 * animations.
 */
package com.jaltelin.baomingba.core.manage;

import android.content.Intent;

import com.faradaj.blurbehind.OnBlurCompleteListener;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.event.share.EventShareActivity;

class ShareEventAuditListener implements OnBlurCompleteListener {

    final EventManageActivity activity;

    ShareEventAuditListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBlurComplete() {
        Intent intent = new Intent(activity.dialogActivity, EventShareActivity.class);
        intent.putExtra("INTENT_SHARE_INFO", activity.eventModel.getShareInfo());
        intent.putExtra("INTENT_SHARE_SCENE", 1002);
        intent.putExtra("INTENT_SHARE_EVENT_AUDITING", activity.eventModel.isCheck());
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.fast_scale_enter, R.anim.fast_fade_out);
    }
}
