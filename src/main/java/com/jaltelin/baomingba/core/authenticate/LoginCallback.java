/*
 * Handles the reply to LoginPresenter.login. On success it shows a syncing message if the view is
 * showing, then, if the view is active, asks the presenter to fetch person info and carries the
 * weixinBind flag along. On failure it hands the whole NetworkResponse to the view's onError while
 * the view is showing.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.LoginResponse;

class LoginCallback extends ApiSubscriber<LoginResponse>{
    final LoginPresenter presenter;

    LoginCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(LoginResponse loginResponse) {
        handleLogin(loginResponse);
    }
    public void handleLogin(LoginResponse loginResponse){
        boolean weixinBind = loginResponse.isWeixinBind();
        if(presenter.isViewShowing()) {
            presenter.getActiveView().showSyncing("正在同步用户数据");
        }
        // fetch the person info
        if(presenter.isViewActive()) {
            // Showing and active are checked separately, so the syncing text can appear without
            // the fetch starting, and the other way round.
            presenter.onLoginResult(weixinBind);
        }
    }
    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing()) {
            presenter.getActiveView().onError(response);
        }
    }
}
