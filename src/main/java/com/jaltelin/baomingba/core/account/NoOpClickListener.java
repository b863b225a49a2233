/*
 * Dialog button handler whose onClick is empty: pressing its button runs no code here, whichever
 * action the dialog reports.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class NoOpClickListener implements DialogClickListener {
    final AccountFragment fragment;

    NoOpClickListener(AccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog smartDialog, DialogAction action) {
        // nothing
    }
}
