/*
 * Confirmation dialog handler that ignores which action was pressed and asks the order detail
 * screen's presenter to delete the order whose id that screen holds.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ConfirmDialogClickListener implements DialogClickListener {
    final GoodsOrderDetailActivity activity;

     ConfirmDialogClickListener(GoodsOrderDetailActivity goodsorderdetailactivity) {
        activity = goodsorderdetailactivity;
    }

    @Override
    public void onClick(SmartDialog smartdialog, SmartDialog.DialogAction dialogaction) {
        activity.presenter.deleteOrder(activity.orderId);
    }
}
