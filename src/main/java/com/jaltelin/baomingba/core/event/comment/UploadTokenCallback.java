/*
 * Takes the upload token requested by CommentSubmitPresenter.submit and starts the photo upload
 * with it; a failed request shows the error on the active view.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

class UploadTokenCallback extends ApiSubscriber<QiniuTokenResponse> {
    final CommentSubmitPresenter presenter;

    UploadTokenCallback(CommentSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QiniuTokenResponse response) {
        handleToken(response);
    }

    public void handleToken(QiniuTokenResponse response) {
        String token = response.getUptoken();
        // A null or empty token ends the flow here: nothing is uploaded, posted or shown.
        if (token != null && token.length() > 0) {
            presenter.uploadPhotos(token);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showError(response);
        }
    }
}
