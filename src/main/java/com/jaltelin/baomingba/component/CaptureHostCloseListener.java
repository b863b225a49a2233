package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Closes the scanner after a failed sign-in scan.
 */
class CaptureHostCloseListener implements DialogClickListener {
    final ScanResultCallback callback;

    CaptureHostCloseListener(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        callback.activity.finishScan();
    }
}
