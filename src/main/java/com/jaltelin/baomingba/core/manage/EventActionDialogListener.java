package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class EventActionDialogListener implements DialogClickListener {
    final EventManageActivity activity;

    EventActionDialogListener(EventManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows the loading dialog and sends the delete request for the current event id on any
     * click, because which is not checked.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.removeEvent();
    }
}
