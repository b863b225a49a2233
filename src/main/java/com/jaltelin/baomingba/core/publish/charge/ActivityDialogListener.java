/*
 * Bridges a SmartDialog button press to ChargeSettingActivity: any click delivered here calls
 * saveSettings on the activity.
 */
package com.jaltelin.baomingba.core.publish.charge;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class ActivityDialogListener implements DialogClickListener {

    final ChargeSettingActivity activity;

    ActivityDialogListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        // The which argument is not checked, so the save runs for whatever button this listener is
        // attached to.
        activity.saveSettings();
    }
}
