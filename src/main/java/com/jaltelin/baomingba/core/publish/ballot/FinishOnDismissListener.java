/*
 * Dialog button handler that finishes EventBallotActivity whatever action is reported. It is used
 * by the blocked-ballot dialog.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class FinishOnDismissListener implements DialogClickListener {
    final EventBallotActivity activity;

    FinishOnDismissListener(EventBallotActivity x1) {
        activity = x1;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.finish();
    }
}
