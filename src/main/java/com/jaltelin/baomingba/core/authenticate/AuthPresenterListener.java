/*
 * Receives the result of the AccountManager person-info fetch started by BindPhonePresenter and
 * passes it to the presenter's view: the loaded PersonInfo goes to onInfoLoaded and an error
 * string to onLoadError, in both cases only while isViewActive is true.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.account.UserInfoCallback;
import com.jaltelin.baomingba.model.PersonInfo;

class AuthPresenterListener implements UserInfoCallback {
    final BindPhonePresenter presenter;

    AuthPresenterListener(BindPhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onUserInfo(String accountId, PersonInfo info) {
        if(this.presenter.isViewActive()) {
            this.presenter.getActiveView().onInfoLoaded(info);
        }
    }

    @Override
    public void onError(String error) {
        if(this.presenter.isViewActive()) {
            this.presenter.getActiveView().onLoadError(error);
        }
    }
}
