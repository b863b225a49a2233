/*
 * Dialog click handler for BMBPayActivity whose onClick does nothing, so any dialog button it is
 * attached to starts no work from this class.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NoOpDialogListener1 implements DialogClickListener {

    final BMBPayActivity activity;

    NoOpDialogListener1(BMBPayActivity bmbPayActivity) {
        activity = bmbPayActivity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
    }
}
