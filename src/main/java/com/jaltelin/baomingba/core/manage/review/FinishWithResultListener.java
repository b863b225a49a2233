/*
 * Dialog handler that ends the batch texting activity with RESULT_OK and an empty intent, so the
 * caller's result callback sees success.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class FinishWithResultListener implements DialogClickListener {
    final BatchTextingActivity activity;

    FinishWithResultListener(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        Intent intent = new Intent();
        // The result has to be set before finish for it to reach the caller.
        activity.setResult(activity.RESULT_OK,intent);
        activity.finish();
    }
}
