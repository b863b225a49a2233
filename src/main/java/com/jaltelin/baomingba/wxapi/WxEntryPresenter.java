/*
 * Sends WeChat authorization results to the server and starts the person-info fetch for the WeChat
 * entry view. Bind and login build the same JSON body of code, state and app id. Each runs its
 * request on the IO scheduler and delivers the result on the main thread to WxBindCallback or
 * WxAuthCallback. checkLoginState follows a successful login and reports through WxLoginListener.
 */
package com.jaltelin.baomingba.wxapi;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.account.AccountManager;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WxEntryPresenter extends BasePresenter<WXEntryView> {

    public WxEntryPresenter(WXEntryView view) {
        super(view);
    }

    public void bindWeixinAccount(final String code, String state) {
        JSONObject param = new JSONObject();
        param.put("code", code);
        param.put("state", state);
        param.put("id", "WX_APP_ID_PLACEHOLDER");

        // Results are observed on the main thread because the callbacks dismiss dialogs and start
        // activities.
        HttpClient.getService().bindWechat(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxBindCallback(this));
    }

    public void loginWithWeixin(String code, String state) {
        JSONObject param = new JSONObject();
        param.put("code", code);
        param.put("state", state);
        param.put("id", "WX_APP_ID_PLACEHOLDER");

        HttpClient.getService().authWechat(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WxAuthCallback(this));
    }

    public void checkLoginState() {
        AccountManager.getInstance().fetchPersonInfo(new WxLoginListener(this));
    }

}
