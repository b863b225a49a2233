/*
 * Negative-button handler that only dismisses the dialog it was clicked in.
 * SignupActionSelectionListener uses it for the cancel button of the custom cancel-reason dialog.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DialogDismissListener implements DialogClickListener {
    final SignupActionSelectionListener selectionListener;

    DialogDismissListener(SignupActionSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        dialog.dismiss();
    }
}
