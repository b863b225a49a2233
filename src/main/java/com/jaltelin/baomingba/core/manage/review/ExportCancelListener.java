/*
 * Negative-button handler of the export confirmation dialog: it closes the dialog and starts no
 * export.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Only dismisses the dialog. The activity reference is not used here.
 */
class ExportCancelListener implements DialogClickListener {
    final ReviewActivity activity;

    ExportCancelListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The action argument is ignored, so any button wired to this listener only dismisses the
        // dialog.
        dialog.dismiss();
    }
}
