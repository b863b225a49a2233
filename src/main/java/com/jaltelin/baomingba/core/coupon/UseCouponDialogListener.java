/*
 * Dialog click handler that marks the detail screen's coupon as used after a successful use
 * response. It disables the discount view and the show-coupon button, writes the use time into the
 * button's text, and widens the button so the longer label fits.
 */
package com.jaltelin.baomingba.core.coupon;

import android.view.ViewGroup;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.network.response.coupon.UseCouponResponse;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DensityUtils;

import java.util.Date;

class UseCouponDialogListener implements DialogClickListener {
    final CouponDetailActivity activity;
    final UseCouponResponse response;

    UseCouponDialogListener(CouponDetailActivity activity, UseCouponResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        activity.discount.setEnabled(false);
        activity.showCouponBtn.setEnabled(false);
        // The use time is taken as epoch milliseconds for Date. The pattern yields a ten-character
        // date, a space, and a five-character time, which is inserted into the coupon_used string.
        String date = DateTimeUtils.formatSafely(new Date(response.getUseTime()), "yyyy.MM.dd HH:mm");
        activity.showCouponBtn.setText(activity.getString(R.string.coupon_used, date));
        ViewGroup.LayoutParams params = activity.showCouponBtn.getLayoutParams();
        // The width is set in dp and converted to pixels for the current screen density, so the
        // button has the same physical size on every display.
        params.width = DensityUtils.dp2px(activity, 210.0F);
        activity.showCouponBtn.setLayoutParams(params);
    }
}
