/*
 * Dialog click handler that, on any action, starts BindPhoneActivity from the publish fragment's
 * host activity.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;

class BindPhoneDialogListener implements DialogClickListener{
    final PublishFragment fragment;

    BindPhoneDialogListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        // The action argument is ignored, so each button wired here opens the bind-phone screen;
        // the fragment must be attached, since getActivity() is used twice.
        fragment.getActivity().startActivity(new Intent(fragment.getActivity(), BindPhoneActivity.class));
    }
}
