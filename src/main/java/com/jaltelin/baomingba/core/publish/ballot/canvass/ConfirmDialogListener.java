/*
 * Dialog handler whose only effect is to dismiss the dialog it is called for. The fragment
 * reference is stored but never read.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Cancel button of the name dialog: closes it without voting.
 */
class ConfirmDialogListener implements DialogClickListener {
    final CanvassDetailFragment fragment;

    ConfirmDialogListener(CanvassDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        dialog.dismiss();
    }
}
