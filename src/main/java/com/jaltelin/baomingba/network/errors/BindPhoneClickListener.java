/*
 * Dialog button listener that opens BindPhoneActivity from the activity it was built with. It
 * ignores which dialog or action triggered it, so it fits any button it is attached to.
 */
package com.jaltelin.baomingba.network.errors;

import android.app.Activity;
import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.core.authenticate.BindPhoneActivity;

final class BindPhoneClickListener implements DialogClickListener {
    /**
     * The listener keeps a reference to this activity for as long as the listener itself is held.
     */
    final Activity activity;

    BindPhoneClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        activity.startActivity(intent);
    }
}
