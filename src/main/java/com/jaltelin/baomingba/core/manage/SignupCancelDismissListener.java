/*
 * Negative-button handler for the typed-reason dialog built by SignupCancelSelectionListener. It
 * only dismisses that dialog, so no signup removal or refund is requested.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class SignupCancelDismissListener implements DialogClickListener {

    final SignupCancelSelectionListener parent;

    SignupCancelDismissListener(SignupCancelSelectionListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        dialog.dismiss();
    }
}
