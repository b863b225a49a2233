/*
 * Dialog button handler used after a mismatched password entry. It empties the fragment's password
 * grid and reopens the keyboard after 100 ms so the user can type the password again.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.NavigationUtils;

class ValidateMismatchDialogListener implements DialogClickListener {

    final ValidateTradePswInputListener parent;

    ValidateMismatchDialogListener(ValidateTradePswInputListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        this.parent.fragment.mValidateTradePswWrapper.clear();
        NavigationUtils.showKeyboardDelayed(this.parent.fragment.getActivity(), 100);
    }
}
