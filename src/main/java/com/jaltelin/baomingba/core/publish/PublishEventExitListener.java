/*
 * Dialog callback that finishes PublishEventActivity for any button pressed; neither the dialog
 * nor the action argument is read.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PublishEventExitListener implements DialogClickListener {

    final PublishEventActivity activity;

    PublishEventExitListener(PublishEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.finish();
    }
}
