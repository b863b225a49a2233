/*
 * Dialog click handler for the add-template list fragment that closes the dialog it was attached
 * to.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class DismissDialogListener implements DialogClickListener{
    final AddTemplateActivity.AddTemplateListFragment fragment;

    DismissDialogListener(AddTemplateActivity.AddTemplateListFragment addtemplatelistfragment) {
        fragment = addtemplatelistfragment;
    }

    @Override
    public void onClick(SmartDialog smartdialog, DialogAction dialogaction) {
        // The dialog delivered with the click is dismissed whatever action was chosen; the stored
        // fragment plays no part in this.
        smartdialog.dismiss();
    }
}
