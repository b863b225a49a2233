/*
 * Dialog click listener that keeps a reference to the home page activity but ignores every dialog
 * and action passed to it.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Dialog callback that holds the home page activity. Button actions currently do nothing.
 */
class AuthPendingDialogListener implements DialogClickListener {

    final HomePageActivity activity;

    AuthPendingDialogListener(HomePageActivity activity) {
        this.activity = activity;
    }

    /**
     * Empty body: a click causes no action in this class.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
    }
}
