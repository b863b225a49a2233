/*
 * Turns the dialog's confirm press into a system permission request on EditEventIntroActivity,
 * which receives the answer in its result callback.
 */
package com.jaltelin.baomingba.core.publish;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Confirm of the dialog that explains why the editor needs the camera and storage: asks for the
 * same three permissions under request code 103, which onRequestPermissionsResult checks.
 */
class PermissionDialogConfirmListener implements DialogClickListener {

    final EditEventIntroActivity activity;

    PermissionDialogConfirmListener(EditEventIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        // The which argument is not inspected, so any button routed here asks for the permissions;
        // all three are requested and answered together.
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                103);
    }
}
