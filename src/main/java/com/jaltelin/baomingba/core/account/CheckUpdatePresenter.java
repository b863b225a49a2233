/*
 * Asks the server whether a newer Android app version exists and hands the reply to
 * UpdateCheckCallback.
 */
package com.jaltelin.baomingba.core.account;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckUpdatePresenter extends BasePresenter<CheckUpdateView> {
    public CheckUpdatePresenter(CheckUpdateView view) {
        super(view);
    }

    public void checkUpdate(String localVersion) {
        // The request body carries a fixed android flag plus the caller's local version string.
        JSONObject reqSet = new JSONObject();
        reqSet.put("android", true);
        reqSet.put("version", localVersion);

        // The call runs on an IO thread and its result is delivered on the Android main thread, so
        // the callback can touch views.
        HttpClient.getService().checkAppUpdate(reqSet)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UpdateCheckCallback(this));
    }
}
