/*
 * Dialog click listener that does nothing when clicked. It keeps a reference to the capture
 * activity but never uses it.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NoOpCaptureDialogListener implements DialogClickListener {
    final BMBCaptureActivity activity;

    NoOpCaptureDialogListener(BMBCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {

    }
}
