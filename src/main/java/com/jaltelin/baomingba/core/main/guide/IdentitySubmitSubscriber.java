/*
 * Receives the result of the identity update started by IdentityPresenter.submitIdentity. On
 * success it writes the flag to the cached account and, when a view is attached, calls
 * showLoading, which the fragment treats as completion. On failure it shows the server message.
 */
package com.jaltelin.baomingba.core.main.guide;

import com.jaltelin.baomingba.cache.AccountManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class IdentitySubmitSubscriber extends ApiSubscriber {

    final IdentityPresenter presenter;
    final int orgFlag;
    final String orgName;

    IdentitySubmitSubscriber(IdentityPresenter presenter, int orgFlag, String orgName) {
        this.presenter = presenter;
        this.orgFlag = orgFlag;
        this.orgName = orgName;
    }

    @Override
    public void onSuccess(Object o) {
        handleSuccess((EmptyResponse) o);
    }

    public void handleSuccess(EmptyResponse msg) {
        // The account is updated even with no view attached, and orgName is kept only for flag 1.
        AccountManager.getInstance().updateNewOrgFlag(orgFlag, 1 == orgFlag ? orgName : null);
        if (null != presenter.getActiveView() && null != msg) {
            presenter.getActiveView().showLoading();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (null != presenter.getActiveView()) presenter.getActiveView().showMessage(response.getMessage());
    }
}
