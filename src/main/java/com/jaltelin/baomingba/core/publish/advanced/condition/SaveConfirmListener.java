/*
 * Dialog callback that asks EditComplexConditionActivity to commit its result. The activity is
 * finished only when commitResult returns true. On false it stays open, so the user can correct
 * the input.
 */
package com.jaltelin.baomingba.core.publish.advanced.condition;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

class SaveConfirmListener implements DialogClickListener {
    final EditComplexConditionActivity activity;

    SaveConfirmListener(EditComplexConditionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        if (activity.commitResult()) {
            activity.finish();
        }
    }
}
