package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * The dialog's confirm button starts sending messages in the activity. It does not dismiss the
 * dialog.
 */
class BatchTextingDialogListener implements DialogClickListener {
    final BatchTextingActivity activity;

    BatchTextingDialogListener(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        activity.startSendingMessages();
    }
}
