/*
 * Sends the password to the setPayPwd service as a JSON body under the key pwd. The call runs on
 * the IO scheduler, and its result is delivered on the main thread to a ValidateTradePswCallback,
 * which updates the view.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.alibaba.fastjson.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

public class ValidateTradePswPresenter extends BasePresenter<ValidateTradePswView> {

    public ValidateTradePswPresenter(ValidateTradePswView activeView) {
        super(activeView);
    }

    public void submitPassword(String password) {
        JSONObject json = new JSONObject();
        json.put("pwd", password);
        HttpClient.getService().setPayPwd(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ValidateTradePswCallback(this));
    }
}
