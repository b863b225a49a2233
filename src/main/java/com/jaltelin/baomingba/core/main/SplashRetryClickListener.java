/*
 * Asks SplashActivity to try its loading again through retryLoad when the dialog is clicked,
 * whatever action was chosen.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

/**
 * Retry
 */
class SplashRetryClickListener implements DialogClickListener {
    final SplashActivity activity;

    SplashRetryClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.retryLoad();
    }
}
