/*
 * On dialog confirmation, invites the given users to the activity's event through the fragment's
 * presenter.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

import java.util.ArrayList;

class ShareConfirmListener implements DialogClickListener {
    final ShareBmbPickerActivity activity;
    final ArrayList list;

    ShareConfirmListener(ShareBmbPickerActivity activity, ArrayList list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The user list fills userIds and groupIds stays null; the action argument is not checked,
        // so any dialog button sends the invite.
        activity.fragment.presenter.inviteToEvent(activity.eventId, list, null, activity.canvassOid);
    }
}
