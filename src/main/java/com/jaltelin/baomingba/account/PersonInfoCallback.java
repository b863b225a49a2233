/*
 * Subscriber for AccountManager.fetchPersonInfo. When the response carries a user, it logs that
 * user in and then passes the id and profile to the optional UserInfoCallback. A missing user or a
 * failed request is reported through onError instead. For example, a response with no user
 * triggers no login, and the caller gets the fixed failure message.
 */
package com.jaltelin.baomingba.account;

import com.jaltelin.baomingba.model.PersonInfo;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.PersonInfoResponse;

/***************************************************************************************************
 * 获取自己信息回调
 *
 **************************************************************************************************/
class PersonInfoCallback extends ApiSubscriber {

    final AccountManager accountManager;
    final UserInfoCallback callback;

    PersonInfoCallback(AccountManager accountManager, UserInfoCallback callback) {
        super();
        this.accountManager = accountManager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the getPerson call emits a PersonInfoResponse.
        handlePersonInfo((PersonInfoResponse) o);
    }

    public void handlePersonInfo(PersonInfoResponse response) {
        PersonInfo user = response.getUser();

        if (user != null) {
            String userId = user.getUserId();
            // Login runs before the callback, so by the time onUserInfo fires, prefs, database and
            // listeners already reflect this user.
            accountManager.login(userId);
            // The callback is optional; with null, the login still happens.
            if(callback != null){
                callback.onUserInfo(userId, user);
            }
        } else {
            if(callback != null){
                callback.onError("获取用户信息失败");
            }
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(callback != null){
            // The server's message is appended to the fixed prefix, so the caller sees why the
            // request failed.
            callback.onError("获取用户信息失败," + response.getMessage());
        }
    }
}
