/*
 * Dialog button handler that calls AccountActivity.unbindWeixin on every press; the action
 * argument is ignored, so the button it is attached to decides when unbinding runs.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class UnbindWeixinDialogListener implements DialogClickListener {
    final AccountActivity activity;

    UnbindWeixinDialogListener(AccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, DialogAction action) {
        activity.unbindWeixin();
    }
}
