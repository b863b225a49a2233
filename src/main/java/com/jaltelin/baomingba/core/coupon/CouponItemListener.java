/*
 * Receives a tapped coupon together with its list position.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.model.CouponModel;

public interface CouponItemListener {
	void onCouponClick(CouponModel model, int position);
}
