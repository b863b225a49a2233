/*
 * Click handler for PayPasswordDialog's forget-password link; it reads passwordListener at click
 * time, so a listener set after this handler was made is still used.
 */
package com.jaltelin.baomingba.component.dialog;

import android.view.View;

/**
 * "忘记密码": closes the dialog and lets the host open the pay password setting.
 */
class ForgetPasswordListener implements View.OnClickListener {
    final PayPasswordDialog dialog;

    ForgetPasswordListener(PayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog closes even when no listener is set.
        dialog.dismiss();
        if (dialog.passwordListener != null) {
            dialog.passwordListener.openPasswordSetting();
        }
    }
}
