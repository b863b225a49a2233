/*
 * Confirmation listener for recalling a cancelled event. It ignores which button was used and
 * hands the action to EventManageActivity.recallCancelEvent.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class RecallCancelConfirmListener implements DialogClickListener {

    /**
     * Owner that carries out the recall.
     */
    final EventManageActivity activity;

    RecallCancelConfirmListener(EventManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click on this dialog calls recallCancelEvent on the activity, because which is not
     * checked.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.recallCancelEvent();
    }
}
