/*
 * Click handler that dismisses the MessageCenterCallback it was built with whenever the bound view
 * is clicked.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MessageCenterCallback dialog;

    DialogDismissListener(MessageCenterCallback dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
