/*
 * Builds and shows a confirmation dialog on the connection listener's host activity. It stores the
 * dialog in the host's conflictDialog field so that ForceLogoutDialogAction can dismiss it later.
 */
package com.jaltelin.baomingba.core.chat;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

class ForceLogoutRunnable implements Runnable {
    final ConnectionListener outer;

    ForceLogoutRunnable(ConnectionListener outer) {
        this.outer = outer;
    }

    public void run() {
        // cancelable(false) leaves the positive button as the only way to close the dialog.
        this.outer.host.conflictDialog = new SmartDialogBuilder(this.outer.host.activity).content("\u60a8\u7684\u62a5\u540d\u5427\u5e10\u53f7\u5df2\u5728\u522b\u5904\u767b\u5f55\u3002\u70b9\u51fb\u201c\u786e\u5b9a\u201d\u6309\u94ae\uff0c\u91cd\u65b0\u767b\u5f55\u3002").positiveText(R.string.dialog_positive_confirm).cancelable(false).onPositive(new ForceLogoutDialogAction(this)).show();
    }
}
