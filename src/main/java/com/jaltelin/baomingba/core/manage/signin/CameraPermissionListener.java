/*
 * Positive-button handler for the camera permission dialog that SignInActivity shows. Pressing it
 * asks the system for CAMERA with request code 103, which
 * SignInActivity.onRequestPermissionsResult matches to open the scanner.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CameraPermissionListener implements DialogClickListener {
    final SignInActivity activity;
    CameraPermissionListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 103);
    }
}
