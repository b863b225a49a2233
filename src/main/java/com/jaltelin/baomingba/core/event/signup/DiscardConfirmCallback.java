/*
 * Dialog button listener that closes the form screen; it ignores both the dialog and the index of
 * the pressed button.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.content.DialogInterface;

/**
 * "Give up the sign-up?" confirmed: the form screen closes.
 */
class DiscardConfirmCallback implements DialogInterface.OnClickListener {
    final SignupActivity2 activity;

    DiscardConfirmCallback(SignupActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
