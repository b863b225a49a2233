/*
 * Keeps the update URL and tips given at creation and passes them to SplashActivity.downloadUpdate
 * when the dialog is clicked, whichever action was chosen.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

/**
 * Update dialog
 */
class SplashUpdateClickListener implements DialogClickListener {
    final SplashActivity activity;
    final String url;
    final String tips;

    SplashUpdateClickListener(SplashActivity activity, String url, String tips) {
        this.activity = activity;
        this.url = url;
        this.tips = tips;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.downloadUpdate(url, tips);
    }
}
