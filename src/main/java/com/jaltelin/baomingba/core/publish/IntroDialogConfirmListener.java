/*
 * Dialog callback for the intro editor; it reads neither the dialog nor the action argument and
 * calls finishWithSave(false), the opposite of IntroDialogSaveListener.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Finishes without saving, whichever dialog button was pressed.
 */
class IntroDialogConfirmListener implements DialogClickListener {

    final EditEventIntroActivity activity;

    IntroDialogConfirmListener(EditEventIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.finishWithSave(false);
    }
}
