/*
 * Update dialog action for the main screen: on click it tells MainActivity to show the update
 * state, then starts downloading the stored URL with its tips through AppUpdateManager, whichever
 * action was clicked.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.core.update.AppUpdateManager;

/**
 * Update dialog action
 */
class UpdateClickListener implements DialogClickListener {
    final MainActivity activity;
    final String url;
    final String tips;

    UpdateClickListener(MainActivity activity, String url, String tips) {
        this.activity = activity;
        this.url = url;
        this.tips = tips;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.showAppUpdate();
        AppUpdateManager.getInstance().startDownload(activity.activity, url, tips);
    }
}
