/*
 * Ends the scan when the user confirms the failure dialog that BindResultCallback shows for
 * response code 1112, by calling the capture activity's finishScan.
 */
package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class BindFailDialogListener implements DialogClickListener {
    final BindResultCallback callback;

    BindFailDialogListener(BindResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        callback.bindListener.activity.finishScan();
    }
}
