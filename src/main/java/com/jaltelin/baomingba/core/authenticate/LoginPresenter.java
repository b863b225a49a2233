/*
 * Drives password login for a LoginView. login posts the phone and password as JSON on an IO
 * thread and delivers the reply on the main thread to LoginCallback. That callback then calls
 * onLoginResult, which starts the person-info fetch that LoginInfoListener answers.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.account.AccountManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter<LoginView> {
    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String phone, String password){
        JSONObject jo = new JSONObject();
        jo.put("username",phone);
        jo.put("password",password);
        // The reset runs before getService, so the service used for this request is obtained only
        // after the reset.
        HttpClient.reset();
        HttpClient.getService().submitLogin(jo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginCallback(this));
    }

    /**
     * Package-private entry point called by LoginCallback after a successful login.
     */
    final void onLoginResult(boolean weixinBind) {
        AccountManager.getInstance().fetchPersonInfo(new LoginInfoListener(this, weixinBind));
    }
}
