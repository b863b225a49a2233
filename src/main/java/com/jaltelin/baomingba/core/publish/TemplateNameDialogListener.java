/*
 * Checks the name typed into a dialog before saving a template under it. The input is trimmed, and
 * a non-empty name closes the dialog and asks the fragment's presenter to save the template with
 * that name.
 */
package com.jaltelin.baomingba.core.publish;

import android.widget.EditText;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.core.publish.AddTemplateActivity.AddTemplateListFragment;

class TemplateNameDialogListener implements DialogClickListener {

    final AddTemplateListFragment fragment;
    final EditText nameInput;
    final String templateName;

    TemplateNameDialogListener(AddTemplateListFragment fragment, EditText nameInput, String templateName) {
        this.fragment = fragment;
        this.nameInput = nameInput;
        this.templateName = templateName;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        String customTemplateName = nameInput.getText().toString().trim();
        // A name of only spaces trims to empty, so the dialog stays open and a separate message
        // dialog asks for a valid name.
        if (customTemplateName.length() > 0) {
            dialog.dismiss();
            fragment.presenter.saveTemplate(templateName, customTemplateName);
        } else {
            new MessageDialog(fragment.getActivity()).setMessage("请输入有效的模板名称").show();
        }
    }
}
