/*
 * Button handler that only dismisses its dialog, whichever button was pressed. No request is sent
 * and nothing is stored on the activity.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class CancelDialogDismissListener implements DialogClickListener {
    final CancelEventSelectionListener selectionListener;

    CancelDialogDismissListener(CancelEventSelectionListener selectionListener) {
        this.selectionListener = selectionListener;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        dialog.dismiss();
    }
}
