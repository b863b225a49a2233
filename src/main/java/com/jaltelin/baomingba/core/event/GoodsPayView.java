/*
 * Result methods for GoodsPayPresenter's callbacks: the last order and its error, WeChat pay data
 * with its trade number and its pay error, and the pay result with its query error.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.events.GoodsOrderLastResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;

public interface GoodsPayView extends BaseView {
    void showLastOrder(GoodsOrderLastResponse response);

    void showError(NetworkResponse networkResponse);

    void showWxPay(WxPayModel orderResult,String outTradeNo);

    void showPayError(NetworkResponse bmberror);

    void showPayResult(BmbPayResultResponse response);

    void showQueryError(NetworkResponse error);
}
