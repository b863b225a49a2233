/*
 * Receives the result of fetching the user's profile after WeChat login and passes it to the view
 * if it is still active. A PersonInfo means success, and an error string means rejection.
 */
package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.account.UserInfoCallback;
import com.jaltelin.baomingba.model.PersonInfo;

class WxLoginListener implements UserInfoCallback {
    final WxEntryPresenter presenter;

    WxLoginListener(WxEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUserInfo(String userId, PersonInfo personInfo) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onLoginSuccess(personInfo);
        }
    }

    @Override
    public void onError(String error) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onLoginRejected(error);
        }
    }

}
