/*
 * Second step of login: receives the person-info result that LoginPresenter.onLoginResult
 * requested. While the view is showing, success passes the stored weixinBind flag and the
 * PersonInfo to onLoginSuccess, and an error string goes to showMessage. Otherwise both are
 * dropped.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.account.UserInfoCallback;
import com.jaltelin.baomingba.model.PersonInfo;

class LoginInfoListener implements UserInfoCallback {
    final LoginPresenter presenter;
    final boolean weixinBind;

    LoginInfoListener(LoginPresenter presenter, boolean weixinBind) {
        this.presenter = presenter;
        this.weixinBind = weixinBind;
    }

    @Override
    public void onUserInfo(String accountId, PersonInfo info) {
        if(this.presenter.isViewShowing()) {
            this.presenter.getActiveView().onLoginSuccess(weixinBind, info);
        }
    }

    @Override
    public void onError(String error) {
        if(this.presenter.isViewShowing()) {
            this.presenter.getActiveView().showMessage(error);
        }
    }
}
