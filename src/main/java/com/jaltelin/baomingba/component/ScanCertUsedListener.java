/*
 * Dialog click listener that ends the scan by calling the capture activity's finishScan, ignoring
 * the dialog and action passed in.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ScanCertUsedListener implements DialogClickListener {
    final BMBCaptureActivity activity;

    ScanCertUsedListener(BMBCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.finishScan();
    }
}
