/*
 * Confirmation listener that sends every click, whatever the action, to the owning activity's
 * cancelCollect.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Every click calls cancelCollect, whatever the action; the dialog argument is left untouched.
 */
class UnfavorConfirmListener implements DialogClickListener {
    /**
     * Owner that performs cancelCollect.
     */
    final EventManageActivity activity;

    UnfavorConfirmListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        activity.cancelCollect();
    }
}
