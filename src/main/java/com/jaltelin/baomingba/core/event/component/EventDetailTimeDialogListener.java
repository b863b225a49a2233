/*
 * Dialog button handler that asks, through the time widget, for both calendar read and write
 * permissions.
 */
package com.jaltelin.baomingba.core.event.component;

import android.Manifest;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class EventDetailTimeDialogListener implements DialogClickListener {
    final EventDetailTimeWidget widget;

    EventDetailTimeDialogListener(EventDetailTimeWidget widget) {
        this.widget = widget;
    }

    /**
     * Any dialog action triggers the request because the action is not checked; request code 1
     * identifies this request in the permission result.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        this.widget.requestPermissions(new String[]{Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR}, 1);
    }
}
