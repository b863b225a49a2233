/*
 * Dialog button handler whose effect is fixed when it is built: the checked flag decides whether a
 * press opens user verification.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class ConditionalClickListener implements DialogClickListener {
    final AccountFragment fragment;
    final boolean checked;

    ConditionalClickListener(AccountFragment fragment, boolean checked) {
        this.fragment = fragment;
        this.checked = checked;
    }

    @Override
    public void onClick(SmartDialog smartDialog, DialogAction action) {
        // With checked false, onClick does nothing; the action argument is not consulted either
        // way.
        if (checked) {
            fragment.navigateToUserVerify();
        }
    }
}
