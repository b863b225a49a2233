/*
 * Closes the reject dialog when its negative button is pressed; the stored fragment is not used,
 * so no request is sent and the selection stays as it was.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class DismissDialogListener implements DialogClickListener {
    final ReviewFragment fragment;

    DismissDialogListener(ReviewFragment reviewFragment) {
        fragment = reviewFragment;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        smartDialog.dismiss();
    }

}
