/*
 * Handles the positive button of the forced-logout dialog. It dismisses the dialog that
 * ForceLogoutRunnable stored in the host's conflictDialog field, then finishes the host's
 * activity. Both are reached through the runnable's connection listener.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;

class ForceLogoutDialogAction implements DialogClickListener {
    final ForceLogoutRunnable outer;

    ForceLogoutDialogAction(ForceLogoutRunnable outer) {
        this.outer = outer;
    }

    public void onClick(SmartDialog smartDialog, DialogAction dialogAction) {
        this.outer.outer.host.conflictDialog.dismiss();
        this.outer.outer.host.activity.finish();
    }
}
