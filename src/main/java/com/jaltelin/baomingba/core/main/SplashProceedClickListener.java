/*
 * Lets the splash screen continue by calling proceedToMain on its activity when the dialog is
 * clicked, whatever action was chosen.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

class SplashProceedClickListener implements DialogClickListener {
    final SplashActivity activity;

    SplashProceedClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.proceedToMain();
    }
}
