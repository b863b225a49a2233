/*
 * Dialog click handler for the use-coupon confirmation. On a click it asks the detail activity's
 * presenter to use the coupon that activity is showing, and the result comes back through
 * UseCouponCallback.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class ConfirmUseCouponDialogListener implements DialogClickListener {
    final CouponDetailActivity activity;

    ConfirmUseCouponDialogListener(CouponDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.presenter.useCoupon(activity.couponId);
    }
}
