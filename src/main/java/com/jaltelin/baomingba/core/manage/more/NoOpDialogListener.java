/*
 * Dialog listener whose onClick ignores both the dialog and the action. It keeps a reference to
 * the activity but reads nothing from it.
 */
package com.jaltelin.baomingba.core.manage.more;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NoOpDialogListener implements DialogClickListener{

    final MoreSettingsActivity activity;

    NoOpDialogListener(MoreSettingsActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

    }
}
