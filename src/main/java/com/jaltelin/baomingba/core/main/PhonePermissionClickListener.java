/*
 * Asks the system for the READ_PHONE_STATE permission on behalf of MainActivity when the dialog is
 * clicked, whichever action was chosen.
 */
package com.jaltelin.baomingba.core.main;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

/**
 * Listener for PHONE permission request
 */
class PhonePermissionClickListener implements DialogClickListener {
    final MainActivity activity;

    PhonePermissionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The answer comes back to the activity's onRequestPermissionsResult with request code
        // 101.
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_PHONE_STATE}, 101);
    }
}
