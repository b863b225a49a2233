/*
 * Confirm handler for the verify failure dialog. It clears the entered password and reopens the
 * keyboard after 500 ms so the old password can be entered again.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.NavigationUtils;

class VerifyErrorDialogListener implements DialogClickListener {

    final VerifyTradePswFragment fragment;

    VerifyErrorDialogListener(VerifyTradePswFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        this.fragment.mVerifyTradePswWrapper.clear();
        NavigationUtils.showKeyboardDelayed(this.fragment.getActivity(), 500);
    }
}
