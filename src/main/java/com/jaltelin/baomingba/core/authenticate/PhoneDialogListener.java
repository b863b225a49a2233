/*
 * Dialog click listener for InputPhoneFragment. It forwards any button press to onDialogConfirmed
 * and ignores both the chosen action and the dialog passed in.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PhoneDialogListener implements DialogClickListener {
    final InputPhoneFragment fragment;

    PhoneDialogListener(InputPhoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction which) {
        fragment.onDialogConfirmed();
    }
}
