/*
 * Dialog click listener for LoginActivity. It ignores the dialog and the chosen action, so every
 * button press calls WXEntryActivity.startWeixinAuth with the activity.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.wxapi.WXEntryActivity;

class WeixinLoginDialogListener implements DialogClickListener {
    final LoginActivity activity;

    WeixinLoginDialogListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction which) {
        WXEntryActivity.startWeixinAuth(this.activity);
    }
}
