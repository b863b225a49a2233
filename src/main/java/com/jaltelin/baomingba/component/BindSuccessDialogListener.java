/*
 * Ends the scan when the user confirms the success dialog that BindResultCallback shows, by
 * calling the capture activity's finishScan through the callback's listener.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class BindSuccessDialogListener implements DialogClickListener {
    final BindResultCallback callback;

    BindSuccessDialogListener(BindResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        callback.bindListener.activity.finishScan();
    }
}
