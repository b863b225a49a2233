/*
 * Dialog button handler that finishes the event detail activity when clicked, closing the screen
 * the dialog was shown over.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ExitDialogListener implements DialogClickListener {
    final EventDetailActivity activity;

    ExitDialogListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finish();
    }
}
