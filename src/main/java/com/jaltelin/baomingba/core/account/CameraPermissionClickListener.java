/*
 * Dialog button handler that asks the system for the camera permission on behalf of
 * UserQrcodeActivity, whatever dialog action was reported.
 */
package com.jaltelin.baomingba.core.account;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class CameraPermissionClickListener implements DialogClickListener {
    final UserQrcodeActivity activity;

    CameraPermissionClickListener(UserQrcodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, DialogAction action) {
        // The answer comes back to the activity's onRequestPermissionsResult with request code
        // 121, so that handler has to match this code.
        ActivityCompat.requestPermissions(activity,
                new String[] {Manifest.permission.CAMERA}, 121);
    }
}
