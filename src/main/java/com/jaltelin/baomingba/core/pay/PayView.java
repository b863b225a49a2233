/*
 * Callback contract through which the pay presenter's callbacks report request results to the pay
 * screen. Most request kinds come as a success and failure pair, and failures take the
 * NetworkResponse, except showCountDownFailure, which takes none. AliPay successes pass the
 * BmbAliPayResponse whole, Wx successes pass the WxPayModel with its out trade number, and balance
 * successes take no data. Callbacks such as AliPayOrderCallback call these only while the
 * presenter reports the view as showing and non-null.
 */
package com.jaltelin.baomingba.core.pay;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.WxPayModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.response.pay.BmbAliPayResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayDetailResponse;
import com.jaltelin.baomingba.network.response.pay.BmbPayResultResponse;

public interface PayView extends BaseView {

    void showPayDetail(BmbPayDetailResponse data);

    void showPayResult(BmbPayResultResponse data);

    void showPayDetailFailure(NetworkResponse response);

    /**
     * wxOutTradeNo is passed beside the WxPayModel, taken from the same BmbWxPayResponse.
     */
    void showWxPayOrder(WxPayModel data, String wxOutTradeNo);

    void showWxPayCancel(WxPayModel data, String wxOutTradeNo);

    void showCancelPayFailure(NetworkResponse response);

    void showAliPayOrder(BmbAliPayResponse data);

    void showAliPayCancel(BmbAliPayResponse data);

    /**
     * leftTime is the unparsed String from BmbCountDownResponse.getLeftTime.
     */
    void showCountDown(String leftTime);

    void showCountDownFailure();

    void showWxPayReject(WxPayModel data, String wxOutTradeNo);

    void showAliPayFailure(NetworkResponse response);

    void showAliPayRefund(BmbAliPayResponse data);

    void showPayCancelled();

    void showWxPayRefund(WxPayModel data, String wxOutTradeNo);

    void showAliPayCancelFailure(NetworkResponse response);

    void showAliPayReject(BmbAliPayResponse data);

    void showBalanceSignupSuccess();

    void showAliPayTip(BmbAliPayResponse data);

    void showWxPayTip(WxPayModel data, String wxOutTradeNo);

    void showAliPayRefundFailure(NetworkResponse response);

    void showBalanceCancelSuccess();

    void showAliPayRejectFailure(NetworkResponse response);

    void showBalanceRejectSuccess();

    void showWxPayFailure(NetworkResponse response);

    void showBalanceRefundSuccess();

    void showWxPayCancelFailure(NetworkResponse response);

    void showPaySuccess();

    void showWxPayRejectFailure(NetworkResponse response);

    void showWxPayRefundFailure(NetworkResponse response);

    void showBalanceSignupFailure(NetworkResponse response);

    void showBalanceCancelFailure(NetworkResponse response);

    void showBalanceRejectFailure(NetworkResponse response);

    void showBalanceRefundFailure(NetworkResponse response);

    void showAliPayTipFailure(NetworkResponse response);

    void showWxPayTipFailure(NetworkResponse response);

    void showBalanceFailure(NetworkResponse response);

    void showPayResultFailure(NetworkResponse response);

}
