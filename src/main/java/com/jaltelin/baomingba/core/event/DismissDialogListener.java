/*
 * Closes the dialog passed to it for any button action. The stored fragment is not consulted on
 * click.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DismissDialogListener implements DialogClickListener {
    final EventDetailFooterFragment fragment;

    DismissDialogListener(EventDetailFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        dialog.dismiss();
    }
}
