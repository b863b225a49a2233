/*
 * Dialog button handler that asks Android for calendar read and write permission for the event
 * detail screen, passing request code 100 back to the activity's permission-result callback.
 */
package com.jaltelin.baomingba.core.event;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CalendarPermissionListener implements DialogClickListener {

    final EventDetailActivity activity;

    CalendarPermissionListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The clicked action is not inspected, so any dialog button wired to this listener starts
        // the request.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission
                .READ_CALENDAR,Manifest.permission.WRITE_CALENDAR}, 100);
    }

}
