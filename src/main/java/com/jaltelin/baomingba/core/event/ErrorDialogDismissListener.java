/*
 * Dismiss listener that finishes the activity hosting EventDetailContentFragment.
 */
package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the detail page once the dialog telling that the event was deleted by its publisher
 * (code 117) is dismissed.
 */
class ErrorDialogDismissListener implements DialogInterface.OnDismissListener {
    final EventDetailContentFragment fragment;

    ErrorDialogDismissListener(EventDetailContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Activity activity = fragment.getActivity();
        // getActivity returns null once the fragment is detached, and a finishing activity needs
        // no second finish, so both cases are skipped.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
