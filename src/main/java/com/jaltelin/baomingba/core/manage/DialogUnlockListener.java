package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DialogUnlockListener implements DialogClickListener {

    final EventManageActivity activity;

    DialogUnlockListener(EventManageActivity activity) {
        this.activity = activity;
    }

    /**
     * Any click on this dialog calls cancelSignup on the activity, because which is not checked.
     */
    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.cancelSignup();
    }
}
