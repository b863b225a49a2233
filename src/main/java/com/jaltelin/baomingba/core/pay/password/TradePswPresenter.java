/*
 * Presenter for the trade-password check screen that sends two requests: one asks the server to
 * send an SMS code, and the other submits the entered code as a JSON body under the key "code".
 * Each request subscribes on the io scheduler and delivers results on the Android main thread.
 * Results go to a callback object that holds this presenter.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TradePswPresenter extends BasePresenter<TradePswCheckView> {

    public TradePswPresenter(TradePswCheckView view) {
        super(view);
    }

	public void sendSmsCode() {
		HttpClient.getService().sendSetPayPwdPhone().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new SmsCodeSendCallback(this));
    }

	public void verifyCode(String verifyCode) {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("code", verifyCode);

		HttpClient.getService().sendSetPayPwdCode(jsonObject).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new VerifyCodeCallback(this));
    }
}
