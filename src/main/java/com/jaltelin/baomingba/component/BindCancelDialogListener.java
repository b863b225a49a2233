package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Any button of the dialog closes the scanner.
 */
class BindCancelDialogListener implements DialogClickListener {
    final BMBCaptureActivity activity;

    BindCancelDialogListener(BMBCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finishScan();
    }
}
