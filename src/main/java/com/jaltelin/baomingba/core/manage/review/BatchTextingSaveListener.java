/*
 * Dialog handler that saves the current text as a message template through the activity's
 * presenter, using the activity's tempType, eventId and content.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class BatchTextingSaveListener implements DialogClickListener {
    final BatchTextingActivity activity;

    BatchTextingSaveListener(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The clicked action is not checked, so any button saves.
        activity.presenter.saveMessageTemp(activity.tempType, activity.eventId, activity.content);
    }
}
