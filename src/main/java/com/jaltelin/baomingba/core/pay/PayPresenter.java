/*
 * Starts every payment request for one PayView: each public method builds an optional JSON body,
 * calls one HttpClient service endpoint with the event id, runs it on the RxJava io scheduler and
 * delivers the outcome on the Android main thread to a new callback object holding this presenter.
 * Those callbacks later read isViewShowing and getActiveView from this presenter to decide whether
 * to update the view, so the presenter is the state shared between request and response. No method
 * here depends on another having run first.
 */
package com.jaltelin.baomingba.core.pay;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PayPresenter extends BasePresenter<PayView> {

    public PayPresenter(PayView payView) {
        super(payView);
    }

    /**
     * The result reaches PayDetailCallback; subscribeOn puts the network call on the io pool and
     * observeOn moves delivery to the main thread, without which the callbacks would call view
     * methods from a background thread.
     */
    public void loadPayDetail(String id) {
        HttpClient.getService().getEventSignupPay(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayDetailCallback(this));
    }

    public void loadPayStatus(String id) {
        HttpClient.getService().getEventPaymentLeftTime(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountDownCallback(this));
    }

    /**
     * Sends a body holding only a reason key and routes the outcome to PayActionCallback; the id
     * travels as its own argument, not in the body, as in every method here.
     */
    public void cancelPay(String id) {
        JSONObject params = new JSONObject();
        params.put("reason", "");
        HttpClient.getService().removeEventSignup(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PayActionCallback(this));
    }

    public void loadAliSignupOrder(String id) {
        HttpClient.getService().generateEventAlipayOrder(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliPayOrderCallback(this));
    }

    public void loadAliCancelOrder(String id) {
        HttpClient.getService().cancelEventAlipayAct(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AliPayCancelCallback(this));
    }

    /**
     * Unlike the Wx and balance reject bodies, the Alipay refund and reject bodies carry userId
     * without ps; refundByBalance likewise omits ps.
     */
    public void loadAliRefundOrder(String id, String userId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        HttpClient.getService().refundEventAlipay(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AliPayRefundCallback(this));
    }

    public void loadAliRejectOrder(String id, String userId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        HttpClient.getService().rejectEventAlipay(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AliPayRejectCallback(this));
    }

    public void loadWxSignupOrder(String id) {
        HttpClient.getService().getEventWeixinPay(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxPayOrderCallback(this));
    }

    /**
     * The body holds only ps set to 2, while the Alipay and balance cancel calls send no body at
     * all.
     */
    public void loadWxCancelOrder(String id) {
        JSONObject params = new JSONObject();
        params.put("ps", Integer.valueOf(2));
        HttpClient.getService().cancelEventWeixinAct(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WxPayCancelCallback(this));
    }

    /**
     * loadWxRejectOrder and loadWxRefundOrder build identical bodies and differ only in their endpoint
     * and callback.
     */
    public void loadWxRejectOrder(String id, String userId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("ps", Integer.valueOf(2));
        HttpClient.getService().rejectEventWeixin(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WxPayRejectCallback(this));
    }

    public void loadWxRefundOrder(String id, String userId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("ps", Integer.valueOf(2));
        HttpClient.getService().refundEventWeixin(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new WxPayRefundCallback(this));
    }

    /**
     * Each balance method pairs with its own callback; signupByBalance and cancelEventByBalance
     * send only the id.
     */
    public void signupByBalance(String id) {
        HttpClient.getService().signupEventBalance(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceSignupCallback(this));
    }

    public void cancelEventByBalance(String id) {
        HttpClient.getService().cancelEventBalanceAct(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BalanceCancelCallback(this));
    }

    /**
     * Unlike refundByBalance below, this body adds ps set to 2, so userId "u1" gives a body of
     * userId "u1" and ps 2.
     */
    public void rejectRefundByBalance(String id, String userId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        params.put("ps", Integer.valueOf(2));
        HttpClient.getService().rejectEventBalance(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BalanceRejectCallback(this));
    }

    public void refundByBalance(String id, String userId) {
        JSONObject params = new JSONObject();
        params.put("userId", userId);
        HttpClient.getService().refundEventBalance(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BalanceRefundCallback(this));
    }

    /**
     * tipFee goes into the body as given, so 5.0 is sent as tipFee 5.0 with no rounding or range
     * check here; AliPrepayCallback then shows the Alipay tip or its failure.
     */
    public void loadAliTipOrder(String id, double tipFee) {
        JSONObject params = new JSONObject();
        params.put("tipFee", Double.valueOf(tipFee));
        HttpClient.getService().tipEventAlipay(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new AliPrepayCallback(this));
    }

    /**
     * Same body as loadAliTipOrder, plus ps set to 2.
     */
    public void loadWxTipOrder(String id, double tipFee) {
        JSONObject params = new JSONObject();
        params.put("tipFee", Double.valueOf(tipFee));
        params.put("ps", Integer.valueOf(2));
        HttpClient.getService().tipEventWeixin(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new TipPrepayCallback(this));
    }

    /**
     * The balance tip answers with an empty body, so PayTipCallback reports plain success, or on
     * failure uses showBalanceFailure.
     */
    public void tipByBalance(String id, double tipFee) {
        JSONObject params = new JSONObject();
        params.put("tipFee", Double.valueOf(tipFee));
        HttpClient.getService().tipEventBalance(params, id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PayTipCallback(this));
    }

    /**
     * Fetches the payment order by id and hands the result to PayResultCallback, which shows it
     * only while the view is showing.
     */
    public void loadPayCheck(String id) {
        HttpClient.getService().getPaymentOrderDetail(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PayResultCallback(this));
    }
}
