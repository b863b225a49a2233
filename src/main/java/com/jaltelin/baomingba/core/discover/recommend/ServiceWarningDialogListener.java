/*
 * Dialog click listener built with a GoodsOrderDetailActivity; every action it receives, positive
 * or not, is ignored.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Dialog action whose onClick has no body, so choosing it sends no request.
 */
class ServiceWarningDialogListener implements DialogClickListener {
    final GoodsOrderDetailActivity activity;

     ServiceWarningDialogListener(GoodsOrderDetailActivity goodsorderdetailactivity) {
        activity = goodsorderdetailactivity;
    }

    /**
     * Neither argument is read, so every button of the dialog gets the same empty handling.
     */
    @Override
    public void onClick(SmartDialog smartdialog, SmartDialog.DialogAction dialogaction) {
    }
}
