/*
 * Closes the splash activity by calling finish() when the dialog is clicked, whichever action the
 * user chose.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

/**
 * Exit
 */
class SplashExitClickListener implements DialogClickListener {
    final SplashActivity activity;

    SplashExitClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finish();
    }
}
