/*
 * Button handler that calls the activity's removeEvent whichever button triggered it. It does not
 * dismiss the dialog itself.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ConfirmDialogListener implements DialogClickListener {

    final EventManageActivity activity;

    ConfirmDialogListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.removeEvent();
    }
}
