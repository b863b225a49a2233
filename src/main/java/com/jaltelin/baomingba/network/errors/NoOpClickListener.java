/*
 * Dialog listener whose click does nothing. ResponseFactory attaches it to the cancel button so
 * that pressing it starts no action of its own.
 */
package com.jaltelin.baomingba.network.errors;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

final class NoOpClickListener implements DialogClickListener {

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // No operation
    }
}
