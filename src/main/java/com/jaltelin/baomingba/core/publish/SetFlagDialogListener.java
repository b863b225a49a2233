/*
 * Dialog action that only sets the fragment's skipValidateId flag to true; it neither dismisses
 * the dialog nor starts a further step, so any effect comes from code that later reads the flag.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class SetFlagDialogListener implements DialogClickListener{
    final PublishFragment fragment;

    SetFlagDialogListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        fragment.skipValidateId = true;
    }
}
