/*
 * Confirms the template-name dialog. A non-empty name dismisses the dialog and asks the presenter
 * to save the current event as a template under that name. An empty field keeps the dialog open
 * and shows a message dialog. The check looks only at length, so a name made only of spaces is
 * still sent.
 */
package com.jaltelin.baomingba.core.manage;

import android.widget.EditText;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class TemplateNameDialogListener implements DialogClickListener {
    final EditText input;
    final EventManageActivity activity;

    TemplateNameDialogListener(EventManageActivity activity, EditText input) {
        this.activity = activity;
        this.input = input;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        String templateName = input.getText().toString();
        if (templateName.length() > 0) {
            dialog.dismiss();
            activity.presenter.saveTemplate(activity.eventModel.getId(), templateName);
        } else {
            new MessageDialog(activity.dialogActivity).setMessage("请输入有效的模板名称").show();
        }
    }
}
