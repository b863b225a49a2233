/*
 * Receives the server reply to a WeChat login request and forwards it to the view, but only while
 * the presenter still has an active one.
 */
package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.authenticate.AuthWechatResponse;

class WxAuthCallback extends ApiSubscriber<AuthWechatResponse> {
    final WxEntryPresenter presenter;

    WxAuthCallback(WxEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(AuthWechatResponse resp) {
        handleAuthResponse(resp);
    }

    public void handleAuthResponse(AuthWechatResponse resp) {
        // The server's phone flag is inverted, so a response that reports a phone yields
        // needBindPhone false.
        boolean needBindPhone = !resp.isPhone();
        if (presenter.isViewActive()) {
            presenter.getActiveView().onPhoneChecked(needBindPhone);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // The whole error response is passed on, so the view can branch on its code.
        if (presenter.isViewActive()) {
            presenter.getActiveView().onLoginError(error);
        }
    }
}
