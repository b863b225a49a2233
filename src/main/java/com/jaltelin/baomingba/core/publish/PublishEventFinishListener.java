/*
 * Behaves like PublishEventExitListener: any button on its dialog calls finish() on
 * PublishEventActivity.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class PublishEventFinishListener implements DialogClickListener {

    final PublishEventActivity activity;

    PublishEventFinishListener(PublishEventActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.finish();
    }
}
