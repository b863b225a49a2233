/*
 * Passes an upload token to the publish view once the token request succeeds. A failed request is
 * reported through the view's publish-failure path with the server message.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.utils.StringUtil;

class QiniuTokenCallback extends ApiSubscriber {

    final PublishPresenter presenter;

    QiniuTokenCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        QiniuTokenResponse response = (QiniuTokenResponse) result;
        handleQiniuToken(response);
    }

    public void handleQiniuToken(QiniuTokenResponse response) {
        String token = response.getUptoken();

        // A blank token is dropped before the view is reached, so neither onUploadTokenReady nor
        // onPublishFailed is called.
        if (StringUtil.isBlank(token)) {
            return;
        }

        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onUploadTokenReady(token);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onPublishFailed(response.getMessage());
        }
    }
}
