/*
 * Dialog listener that calls UserPrefs.dismissDialog(2) whatever action is clicked.
 */
package com.jaltelin.baomingba.core.manage.more;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.data.session.UserPrefs;

class OptionTwoDialogListener implements DialogClickListener{


    final MoreSettingsActivity activity;

    OptionTwoDialogListener(MoreSettingsActivity activity){
        this.activity = activity;
    }


    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The dialog and action arguments are not read, so every action has the same effect.
        UserPrefs.getInstance().dismissDialog(2);
    }
}
