package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * "不保存" of the unsaved-edits dialog: the screen closes without saving the text.
 */
class BatchTextingDialogListener implements DialogClickListener {
    final BatchTextingActivity activity;

    BatchTextingDialogListener(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        activity.finish();
    }
}
