/*
 * Dialog click listener tied to a GoodsDetailPageActivity. A click on any dialog action returns
 * without doing anything.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class GoodsDetailPageDialogListener implements DialogClickListener {


    final GoodsDetailPageActivity activity;


    GoodsDetailPageDialogListener(GoodsDetailPageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {

    }
}
