/*
 * Dialog action that opens PersonInfoActivity from the message center fragment. The dialog and
 * action arguments are not read, so every button routed here starts the same screen.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.PersonInfoActivity;

class OpenPersonInfoClickListener implements DialogClickListener {
    final MessageCenterActivity.MessageCenterFragment fragment;

    OpenPersonInfoClickListener(MessageCenterActivity.MessageCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // Uses the fragment's host activity as the context and attaches no extras.
        Intent intent = new Intent(this.fragment.getActivity(), PersonInfoActivity.class);
        this.fragment.startActivity(intent);
    }
}
