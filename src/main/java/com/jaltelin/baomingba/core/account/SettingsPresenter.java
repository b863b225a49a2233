/*
 * Issues the settings screen's network calls and hands each reply to its own subscriber, which
 * updates the SettingsView. Every request runs on the io scheduler and delivers on the Android
 * main thread, so the subscribers can touch views. Both push unbind methods send the same body,
 * with the id under the key cid; they differ only in the subscriber.
 */
package com.jaltelin.baomingba.core.account;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.core.prototype.BasePresenter;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;
import com.jaltelin.baomingba.network.okhttp.HttpClient;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingsPresenter extends BasePresenter<SettingsView> {
    public SettingsPresenter(SettingsView view) {
        super(view);
    }

    /**
     * Used by the logout flow: UnbindCidCallback calls finishLogout on success and
     * showLogoutFailure on failure.
     */
    public void unbindPushCidForLogout(String cid) {
        JSONObject object = new JSONObject();
        object.put("cid", cid);
        HttpClient.getService().unbindGetui(object)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new UnbindCidCallback(this));
    }

    public void loadUserInfo() {
        HttpClient.getService().getPerson()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new LoadUserInfoCallback(this));
    }

    /**
     * Same request as unbindPushCidForLogout, but ErrorMessageCallback refreshes the view or shows
     * the error message.
     */
    public void unbindPushCid(String cid) {
        JSONObject object = new JSONObject();
        object.put("cid", cid);
        HttpClient.getService().unbindGetui(object)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ErrorMessageCallback(this));
    }

    public void setFanInformEnabled(boolean enabled) {
        Observable<EmptyResponse> observable;
        // The flag picks one of two endpoints and also goes into ToggleCallback, so the view
        // learns which state was requested.
        if (enabled) {
            observable = HttpClient.getService().enableFanInform();
        } else {
            observable = HttpClient.getService().disableFanInform();
        }
        observable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new ToggleCallback(this, enabled));
    }
}
