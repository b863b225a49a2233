/*
 * Dialog click handler that asks the system for the camera permission on behalf of the fragment,
 * whichever action the dialog reports.
 */
package com.jaltelin.baomingba.core.publish.home;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CameraPermissionDialogListener implements DialogClickListener {
    final HomePublishFragment fragment;

    CameraPermissionDialogListener(HomePublishFragment homePublishFragment) {
        this.fragment = homePublishFragment;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        // 103 is the request code handed back to the fragment's permission result callback.
        this.fragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 103);
    }
}
