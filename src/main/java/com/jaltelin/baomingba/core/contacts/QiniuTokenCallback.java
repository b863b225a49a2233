/*
 * Handles the upload-token response from ApplicationFormPresenter.fetchUploadToken. The token and
 * the conditions captured at request time go to the view's uploadAndSubmit, and a failure message
 * goes to showUploadError.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

class QiniuTokenCallback extends ApiSubscriber {

    final ApplicationFormPresenter presenter;
    /**
     * The same list object passed to fetchUploadToken, so the view receives those conditions as
     * they stand when the token arrives.
     */
    final List                     conditions;

    QiniuTokenCallback(ApplicationFormPresenter presenter, List conditions) {
        this.presenter = presenter;
        this.conditions = conditions;
    }

    @Override
    public void onSuccess(Object o) {
        onTokenLoaded((QiniuTokenResponse) o);
    }

    public void onTokenLoaded(QiniuTokenResponse response) {
        String token = response.getUptoken();
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().uploadAndSubmit(conditions, token);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showUploadError(networkResponse.getMessage());
        }
    }
}
