/*
 * Confirm handler for the leave-screen question. It closes the dialog and then delegates to the
 * activity's saveSettings.
 */
package com.jaltelin.baomingba.core.publish.charge;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * "是" on the leave-without-saving question: saves the settings as the save menu does. A failed
 * check keeps the screen open.
 */
class SaveConfirmListener implements DialogClickListener {
    final ChargeSettingActivity activity;

    SaveConfirmListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The dialog is dismissed before saving, so it is gone whatever saveSettings then shows or
        // does.
        dialog.dismiss();
        activity.saveSettings();
    }
}
