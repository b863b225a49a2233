package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;

/**
 * Screen contract the pay presenter's callbacks call into. Callbacks only call it while the view
 * is showing. Each network request has a success method and a failure method that takes the raw
 * NetworkResponse.
 */
public interface PayView extends BaseView {

    void showPayDetail(BmbPayDetailResponse data);

    void showPayResult(BmbPayResultResponse data);

    void showPayFailure(NetworkResponse response);

    /**
     * The WeChat methods receive the order model and the WeChat out-trade number separately. The
     * number is the one later used for the pay check.
     */
    void showWxPayOrder(WxPayModel data, String wxOutTradeNo);

    void showWxPayQuery(WxPayModel data, String wxOutTradeNo);

    void showCheckFailure(NetworkResponse response);

    void showAliPayOrder(BmbAliPayResponse data);

    void showAliPayQuery(BmbAliPayResponse data);

    /**
     * leftTime is passed through exactly as the server returned it.
     */
    void showCountDown(String leftTime);

    /**
     * Called whenever the countdown request fails, not only when time has actually run out.
     */
    void showCountDownExpired();

    void showWxPayPrepay(WxPayModel data, String wxOutTradeNo);

    void showAliPayFailure(NetworkResponse response);

    void showAliPayRefund(BmbAliPayResponse data);

    void showPayCompleted();

    void showWxPayRefund(WxPayModel data, String wxOutTradeNo);

    void showAliPayQueryFailure(NetworkResponse response);

    void showAliPayResult(BmbAliPayResponse data);

    void hideLoading();

    void showAliPayRefundResult(BmbAliPayResponse data);

    void showWxPayConfirm(WxPayModel data, String wxOutTradeNo);

    void showAliPayRefundFailure(NetworkResponse response);

    void showPayTimeout();

    void showAliPayResultFailure(NetworkResponse response);

    void showRefundSuccess();

    void showWxPayFailure(NetworkResponse response);

    void showWxPayPending();

    void showWxPayQueryFailure(NetworkResponse response);

    void showPaySuccess();

    void showRefundFailure(NetworkResponse response);

    void showOrderFailure(NetworkResponse response);

    void showCancelFailure(NetworkResponse response);

    void showCountDownFailure(NetworkResponse response);

    void showDetailFailure(NetworkResponse response);

    void showResultFailure(NetworkResponse response);

    void showCloseFailure(NetworkResponse response);

    void showSignFailure(NetworkResponse response);

    void showBalanceFailure(NetworkResponse response);

    void showPayMethodFailure(NetworkResponse response);

}
