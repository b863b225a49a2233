/*
 * Negative-button handler for the clipboard dialog: it only drops the helper's dialog reference,
 * so checkClipboard no longer finds a dialog to dismiss.
 */
package com.jaltelin.baomingba.utils;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ClipboardDismissListener implements DialogClickListener {
    final ClipboardCallback callback;

    ClipboardDismissListener(ClipboardCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        callback.helper.dialog = null;
    }
}
