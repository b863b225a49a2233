/*
 * Closes the main screen's conflict dialog for any clicked action, first clearing MainActivity's
 * conflictHandled flag and then dismissing its conflictDialog.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

/**
 * Callback to close the conflict dialog
 */
class MainDismissClickListener implements DialogClickListener {
    final MainActivity activity;

    MainDismissClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.conflictHandled = false;
        activity.conflictDialog.dismiss();
    }
}
