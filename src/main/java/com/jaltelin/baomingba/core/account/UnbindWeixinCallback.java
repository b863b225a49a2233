/*
 * Subscriber for the unbind request started by AccountInfoPresenter.unbindWeixin; it updates the
 * cached account state and then the AccountActionView according to the outcome.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class UnbindWeixinCallback extends ApiSubscriber<EmptyResponse> {
    final AccountInfoPresenter presenter;

    UnbindWeixinCallback(AccountInfoPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        onUnbindSuccess(response);
    }

    public void onUnbindSuccess(EmptyResponse ignored) {
        // The cached flag is cleared before the view check, so the account state reflects the
        // unbind even when no view is attached.
        AccountManager.getInstance().setWeixinBound(false);

        if (presenter.isViewActive()) {
            presenter.getActiveView().hideLoading();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Failure calls onUnbindWeixinFailed; only the success path calls hideLoading, and both calls need
        // an active view.
        if (presenter.isViewActive()) {
            presenter.getActiveView().onUnbindWeixinFailed();
        }
    }
}
