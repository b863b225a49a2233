/*
 * Dialog button handler that opens MyRankActivity for the current event with
 * INTENT_NEED_AUTO_SHOW_SHARE set to true. It starts the activity for a result under request code
 * 1240, so the event detail activity receives the reply under that code.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.event.groupAssist.MyRankActivity;

class OpenRankClickListener implements DialogClickListener {
    final EventDetailActivity activity;

    OpenRankClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        Intent intent = new Intent(activity, MyRankActivity.class);
        intent.putExtra("INTENT_EVENT_ID", activity.event.getId());
        intent.putExtra("INTENT_NEED_AUTO_SHOW_SHARE", true);
        activity.startActivityForResult(intent, 1240);
    }
}
