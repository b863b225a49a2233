/*
 * Dialog callback that calls confirmDiscard on EditComplexConditionActivity whenever the dialog
 * reports a click. The which argument is not checked, so the same call runs for any action the
 * dialog delivers here.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

class DiscardConfirmListener implements DialogClickListener {
    final EditComplexConditionActivity activity;

    DiscardConfirmListener(EditComplexConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.confirmDiscard();
    }
}
