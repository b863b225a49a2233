/*
 * Dialog handler that closes the batch texting activity only when it was built with finish code 1;
 * any other code leaves the screen open.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class FinishIfOkListener implements DialogClickListener {
    final BatchTextingActivity activity;
    final Integer finishCode;

    FinishIfOkListener(BatchTextingActivity activity, Integer finishCode) {
        this.activity = activity;
        this.finishCode = finishCode;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // finishCode is unboxed here, so a null value throws.
        if (this.finishCode == 1) {
            activity.finish();
        }
    }
}
