/*
 * Handles the server reply to a WeChat bind request and reports success or failure to the view
 * when one is active.
 */
package com.jaltelin.baomingba.wxapi;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class WxBindCallback extends ApiSubscriber<EmptyResponse> {
    final WxEntryPresenter presenter;

    WxBindCallback(WxEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse resp) {
        handleBindResponse(resp);
    }

    public void handleBindResponse(EmptyResponse resp) {
        // The bound flag is written before the view check, so it is set even when no view is
        // active; the activity sets it again on success.
        AccountManager.getInstance().setWeixinBound(true);
        if (presenter.isViewActive()) {
            presenter.getActiveView().onBindSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Only the message text reaches the view, which appends it to its failure toast.
        if (presenter.isViewActive()) {
            presenter.getActiveView().onBindFailed(error.getMessage());
        }
    }
}
