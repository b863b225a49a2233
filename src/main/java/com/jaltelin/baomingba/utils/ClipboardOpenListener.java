/*
 * Positive-button handler for the clipboard dialog. It opens the event detail page for the
 * callback's eventId with source "clipboard", starting from the application's last resumed
 * activity rather than the helper's weak reference. It then clears the helper's dialog field.
 */
package com.jaltelin.baomingba.utils;

import android.app.Activity;

import com.jaltelin.baomingba.BMBApplication;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.event.EventDetailPageActivity;
import com.jaltelin.baomingba.core.event.EventDetailParams;

class ClipboardOpenListener implements DialogClickListener {
    final ClipboardCallback callback;

    ClipboardOpenListener(ClipboardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        Activity activity = BMBApplication.getInstance().getLastResumedActivity();
        // With no resumed activity nothing opens, but the dialog field is still cleared.
        if (activity != null) {
            EventDetailPageActivity.startWithStat(
                    activity, callback.eventId, new EventDetailParams().setSource("clipboard").build());
        }
        callback.helper.dialog = null;
    }
}
