/*
 * Dialog button handler that only dismisses the dialog it belongs to; SignUpOptionSelectListener
 * uses it as the negative button of its custom cancel-reason dialog.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DismissClickListener implements DialogClickListener {
    final SignUpOptionSelectListener parent;
    DismissClickListener(SignUpOptionSelectListener signUpOptionSelectListener) {
        parent = signUpOptionSelectListener;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        dialog.dismiss();
    }
}
