/*
 * Handles the person account API response. On success it copies the WeChat binding flag into
 * AccountManager's account info, saves the account, posts UserUpdateEvent(1) and, if present,
 * calls the JSON callback with null. onFail does nothing, so the callback is not reached when the
 * request fails.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.PersonAccountResponse;

/**
 *
 * 获取微信是否绑定
 */
class PersonAccountCallback extends ApiSubscriber {

    final AccountManager owner;

    final JsonResultCallback callback;

    PersonAccountCallback(AccountManager owner, JsonResultCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        PersonAccountResponse response = (PersonAccountResponse) result;
        handleResponse(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

    public void handleResponse(PersonAccountResponse response){
        boolean weixinBind = response.isWechat();
        owner.accountInfo.setWeixinBind(weixinBind);
        owner.saveAccount();
        de.greenrobot.event.EventBus.getDefault().post(new UserUpdateEvent(1));
        if(callback!=null){
            callback.onJsonResult(null);
        }
    }
}
