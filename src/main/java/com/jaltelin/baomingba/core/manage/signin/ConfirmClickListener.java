/*
 * Confirm-button handler of SignInManuallyActivity: it passes the activity's event id and the
 * typed key to submitSignIn, which starts the key check.
 */
package com.jaltelin.baomingba.core.manage.signin;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final SignInManuallyActivity activity;
    ConfirmClickListener(SignInManuallyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitSignIn(activity.eventId, activity.mKeyInput.getText().toString());
    }
}
