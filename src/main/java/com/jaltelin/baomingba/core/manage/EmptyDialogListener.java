/*
 * Button handler whose onClick is empty. It does not dismiss the dialog, send a request or change
 * activity state.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class EmptyDialogListener implements DialogClickListener {

    final EventManageActivity activity;

    EmptyDialogListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
    }
}
