/*
 * Invites one name list, chosen by its row position, to the share fragment's event when the dialog
 * is answered.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

import java.util.ArrayList;

class ShareDialogListener implements DialogClickListener {
    final ShareBmbPickerActivity.ShareBmbPickerFragment fragment;
    final int position;

    ShareDialogListener(ShareBmbPickerActivity.ShareBmbPickerFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The single name-list id goes in groupIds with userIds null, the reverse of
        // ShareConfirmListener; the dialog action is ignored.
        ArrayList<Integer> list = new ArrayList<Integer>();
        list.add(fragment.adapter.getItem(position).getNameListId());
        fragment.presenter.inviteToEvent(fragment.eventId, null, list, fragment.canvassOid);
    }
}
