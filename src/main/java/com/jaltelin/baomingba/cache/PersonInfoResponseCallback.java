/*
 * Handles the personal info API response. It copies the returned user into AccountManager, saves
 * the account, posts UserUpdateEvent(2), and passes the account info to the optional callback. A
 * missing user is only logged, and the save, event and callback still run with the account
 * unchanged. onFail does nothing, so a failed request never reaches the callback.
 */
package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.PersonInfoResponse;
import com.jaltelin.baomingba.utils.DebugLog;

/**
 *
 * 获取个人信息回调
 */
class PersonInfoResponseCallback extends ApiSubscriber {

    final AccountManager owner;

    final PersonInfoCallback callback;

    PersonInfoResponseCallback(AccountManager owner, PersonInfoCallback callback){
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        PersonInfoResponse response = (PersonInfoResponse) result;
        handleResponse(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

    public void handleResponse(PersonInfoResponse response){
        PersonInfo info = response.getUser();
        if(info!=null){
            owner.applyPersonInfo(info);
        }else{
            DebugLog.logDebug("DevLog","info is null");
        }
        owner.saveAccount();
        de.greenrobot.event.EventBus.getDefault().post(new UserUpdateEvent(2));
        if(callback!=null){
            callback.onPersonInfo(owner.accountInfo);
        }
    }
}
