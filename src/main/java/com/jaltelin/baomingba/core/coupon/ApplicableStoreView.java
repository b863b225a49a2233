/*
 * Callbacks a screen implements to receive the stores a coupon applies to, or an error message
 * instead.
 */
package com.jaltelin.baomingba.core.coupon;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.response.coupon.ApplicableStoreResponse;

public interface ApplicableStoreView extends BaseView {
    void showApplicableStores(ApplicableStoreResponse response);
    void showError(String errorMsg);
}
