/*
 * Dialog callback for the intro editor that calls finishWithSave(true) for any button, without
 * reading the dialog or action argument.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class IntroDialogSaveListener implements DialogClickListener {

    final EditEventIntroActivity activity;

    IntroDialogSaveListener(EditEventIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.finishWithSave(true);
    }
}
