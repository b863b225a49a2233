/*
 * Dialog button handler whose onClick does nothing, so a SmartDialog button can be wired with no
 * follow-up action on ChargeSettingActivity.
 */
package com.jaltelin.baomingba.core.publish.charge;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class EmptyDialogListener implements DialogClickListener {
    final ChargeSettingActivity activity;

    EmptyDialogListener(ChargeSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        // do nothing
    }
}
