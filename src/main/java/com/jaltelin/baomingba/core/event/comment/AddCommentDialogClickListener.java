package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Every dialog action, whichever button was pressed, returns to the event through closeWithoutConfirm.
 */
class AddCommentDialogClickListener implements com.jaltelin.baomingba.component.dialog.DialogClickListener {

    final AddCommentActivity activity;

    AddCommentDialogClickListener(AddCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.closeWithoutConfirm();
    }
}
