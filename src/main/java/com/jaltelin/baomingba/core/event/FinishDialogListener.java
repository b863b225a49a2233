/*
 * Dialog button handler that closes the event detail screen by finishing its activity when the
 * button is pressed.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class FinishDialogListener implements DialogClickListener {
    final EventDetailActivity activity;

    FinishDialogListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finish();
    }
}
