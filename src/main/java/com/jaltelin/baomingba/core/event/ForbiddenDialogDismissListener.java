package com.jaltelin.baomingba.core.event;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * Closes the detail page once the dialog telling that the event was blocked for breaking the
 * rules (code 121) is dismissed.
 */
class ForbiddenDialogDismissListener implements DialogInterface.OnDismissListener {
    final EventDetailContentFragment fragment;

    ForbiddenDialogDismissListener(EventDetailContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Activity activity = fragment.getActivity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
