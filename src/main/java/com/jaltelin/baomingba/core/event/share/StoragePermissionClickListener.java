/*
 * Dialog click handler that asks the given InvitationCardFragment for both read and write external
 * storage permissions, using request code 201.
 */
package com.jaltelin.baomingba.core.event.share;

import android.Manifest;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class StoragePermissionClickListener implements DialogClickListener {
    final InvitationCardFragment target;

    StoragePermissionClickListener(InvitationCardFragment target) {
        this.target = target;
    }

    @Override
    public void onClick(SmartDialog smartDialog, DialogAction which) {
        // The pressed button is ignored, so every click on this listener starts the same
        // permission request.
        target.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 201);
    }
}
