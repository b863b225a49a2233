package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

/**
 * Refund and retry each have a text method and a separate error method taking the network
 * response.
 */
public interface RefundView extends BaseView {
    void showRefundResult(BmbRefundResponse bmbRefundResponse);

    void showToast(String s);

    void showError(NetworkResponse errorResponse);

    void showLoading();

    void showRefundMessage(String s);

    void showRefundError(NetworkResponse errorResponse);

    void hideLoading();

    void showRetryMessage(String s);

    void showRetryError(NetworkResponse mappedServerResponse);

    void dismissDialog();

}
