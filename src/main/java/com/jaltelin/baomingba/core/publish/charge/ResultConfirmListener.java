/*
 * Dialog button handler that ends ChargeSettingActivity successfully and returns the given intent
 * to the caller.
 */
package com.jaltelin.baomingba.core.publish.charge;

import android.app.Activity;
import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.utils.NavigationUtils;

class ResultConfirmListener implements DialogClickListener {

    final ChargeSettingActivity activity;
    final Intent intent;

    ResultConfirmListener(ChargeSettingActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        // The result is set before finish so the caller receives RESULT_OK with the intent, and
        // the keyboard is hidden while the window still exists.
        activity.setResult(Activity.RESULT_OK, intent);
        NavigationUtils.hideKeyboard(activity);
        activity.finish();
    }
}
