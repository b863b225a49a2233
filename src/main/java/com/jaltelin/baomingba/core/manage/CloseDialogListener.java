/*
 * Button handler that dismisses its dialog whichever button was pressed. It sends no request and
 * changes no activity state.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CloseDialogListener implements DialogClickListener {
    final EventManageActivity activity;

    CloseDialogListener(EventManageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        dialog.dismiss();
    }
}
