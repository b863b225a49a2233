/*
 * Posts the old password to the setOldPayPwd service as JSON under the key old_pwd. It subscribes
 * on the IO scheduler and observes on the main thread, and a VerifyTradePswCallback routes the
 * result to the view.
 */
package com.jaltelin.baomingba.core.pay.password;

import com.alibaba.fastjson.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

public class VerifyTradePswPresenter extends BasePresenter<VerifyTradePswView> {

    public VerifyTradePswPresenter(VerifyTradePswView activeView) {
        super(activeView);
    }

    public void submitOldPassword(String oldPassword) {
        JSONObject json = new JSONObject();
        json.put("old_pwd", oldPassword);
        HttpClient.getService().setOldPayPwd(json)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new VerifyTradePswCallback(this));
    }
}
