/*
 * Dialog listener that asks the edit activity's presenter to delete the list held in the
 * activity's nameList field.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DeleteConfirmListener implements DialogClickListener {

    final NameListDetailEditActivity activity;

    DeleteConfirmListener(NameListDetailEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // The action argument is not checked, so any dialog action delivered to this listener
        // triggers the delete.
        activity.presenter.deleteNameList(activity.nameList.getNameListId());
    }
}
