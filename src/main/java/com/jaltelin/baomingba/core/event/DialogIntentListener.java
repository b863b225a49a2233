/*
 * Dialog button handler that launches a prepared Intent from the event detail activity for a
 * result. It uses request code 1234, so the reply reaches that activity's onActivityResult under
 * that code.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DialogIntentListener implements DialogClickListener {
    final EventDetailActivity activity;
    final Intent intent;

    DialogIntentListener(EventDetailActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.startActivityForResult(intent, 1234);
    }
}
