/*
 * Dialog click listener that holds a GoodsBuyActivity, and its onClick takes no action for any
 * dialog or button.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class GoodsBuyDialogClickListener implements DialogClickListener {
    final GoodsBuyActivity activity;

    GoodsBuyDialogClickListener(GoodsBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

    }

}
