/*
 * Dialog button handler that starts the stored intent from the footer fragment for a result with
 * request code 102, so the result returns to that fragment's onActivityResult.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class StartActivityClickListener implements DialogClickListener {
    final Intent intent;
    final EventDetailFooterFragment fragment;
    StartActivityClickListener(EventDetailFooterFragment fragment, Intent intent) {
        this.fragment = fragment;
        this.intent = intent;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        fragment.startActivityForResult(intent, 102);
    }
}
