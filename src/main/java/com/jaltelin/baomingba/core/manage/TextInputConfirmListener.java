/*
 * Sends the typed reason to the presenter's cancelEvent for the current event, whichever button
 * was pressed. Unlike the other confirm handlers, it sends the text without a blank check and does
 * not dismiss the dialog.
 */
package com.jaltelin.baomingba.core.manage;

import android.widget.EditText;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class TextInputConfirmListener implements DialogClickListener {

    final EventManageActivity activity;
    final EditText input;

    TextInputConfirmListener(EventManageActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        String reason = input.getText().toString();
        activity.presenter.cancelEvent(activity.eventModel.getId(), reason);
    }
}
