/*
 * Click listener for the About screen's update dialog. On POSITIVE it first calls showAppUpdate,
 * then starts the download with the activity's updateUrl and updateId as they stand at click time.
 * Both must therefore be set before the dialog is shown.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.update.AppUpdateManager;

/**
 * About screen's update dialog: "立即更新" downloads the new version, "取消" does nothing.
 */
class AppUpdateDialogListener implements DialogClickListener {
    final AboutActivity activity;

    AppUpdateDialogListener(AboutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        if (action == SmartDialog.DialogAction.POSITIVE) {
            activity.showAppUpdate();
            AppUpdateManager.getInstance().startDownload(activity, activity.updateUrl, activity.updateId);
        }
    }
}
