/*
 * Dialog listener that requests the CAMERA permission with code 100, which the fragment's
 * onRequestPermissionsResult handles. onClick ignores the action, so any dialog button triggers
 * the request.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import android.Manifest;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CameraPermissionListener implements DialogClickListener {
    final AddCoverActivity.AddCoverFragment fragment;

    CameraPermissionListener(AddCoverActivity.AddCoverFragment addCoverFragment) {
        fragment = addCoverFragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
    }
}
