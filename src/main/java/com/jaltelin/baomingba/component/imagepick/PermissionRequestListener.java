/*
 * Dialog button handler that asks the system for read and write external storage permissions for
 * the picker activity.
 */
package com.jaltelin.baomingba.component.imagepick;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class PermissionRequestListener implements DialogClickListener {
    final ImagePickerActivity activity;

    PermissionRequestListener(ImagePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        // Request code 100 identifies this request when the permission result is delivered to the
        // activity.
        ActivityCompat.requestPermissions(activity, new String[]
                {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                }, 100);
    }
}
