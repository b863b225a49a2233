/*
 * Dialog button handler that builds an intent for MyRankActivity from the footer fragment's
 * current event model. It then starts that screen for a result.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.event.groupAssist.MyRankActivity;

/**
 * Opens the rank screen for this event and asks it to show sharing automatically.
 */
class FooterOpenRankClickListener implements DialogClickListener {
    final EventDetailFooterFragment fragment;
    FooterOpenRankClickListener(EventDetailFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        // The event id is always passed. The fragment's eventModel must be set by the time the
        // button is clicked, or this line throws a NullPointerException.
        Intent i = new Intent(fragment.getContext(), MyRankActivity.class);
        i.putExtra("INTENT_EVENT_ID", fragment.eventModel.getId());
        // Only recFlag 2 and 3 set a type extra. Any other flag leaves the extra out, so the
        // receiver uses its own default.
        if(fragment.eventModel.getRecFlag() == 2){
            i.putExtra("INTENT_EVENT_TYPE", 0);
        }else if(fragment.eventModel.getRecFlag() == 3){
            i.putExtra("INTENT_EVENT_TYPE", 1);
        }
        // Set on every launch from this button, so the rank screen is always opened with sharing
        // requested.
        i.putExtra("INTENT_NEED_AUTO_SHOW_SHARE", true);
        // The fragment tells this result apart by request code 101.
        fragment.startActivityForResult(i, 101);
    }
}
