/*
 * Dialog action that opens ValidateIdActivity through the fragment's startActivityForResult with
 * REQUEST_VALIDATE_ID, so the result is delivered to the fragment's onActivityResult.
 */
package com.jaltelin.baomingba.core.publish;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.core.pay.vidpackage.ValidateIdActivity;

class ValidateIdDialogListener implements DialogClickListener{
    final PublishFragment fragment;

    ValidateIdDialogListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        Intent intent = new Intent(fragment.getActivity(), ValidateIdActivity.class);
        fragment.startActivityForResult(intent, PublishFragment.REQUEST_VALIDATE_ID);
    }
}
