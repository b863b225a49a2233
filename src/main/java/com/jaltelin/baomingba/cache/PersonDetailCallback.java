package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.model.UserInfo;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.PersonDetailResponse;

/**
 *
 * 获取个人资料回调
 */
class PersonDetailCallback extends ApiSubscriber {

    final AccountManager owner;

    final UserInfoCallback callback;

    PersonDetailCallback(AccountManager owner, UserInfoCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((PersonDetailResponse) result);
    }

    @Override
    public void onFail(NetworkResponse response) {
    }

    /**
     * Applies and saves the profile, then hands it to the callback.
     */
    public void handleResponse(PersonDetailResponse response) {
        UserInfo info = response.getUser();
        if (info != null) {
            owner.applyUserInfo(info);
            owner.saveAccount();
        }
        if (callback != null) {
            callback.onUserInfo(info);
        }
    }
}
