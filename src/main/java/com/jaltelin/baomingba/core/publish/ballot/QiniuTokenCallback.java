/*
 * Subscriber for the upload-token request. It passes a non-blank token to the active view, and on
 * failure passes the error's message through onPublishFailed.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.utils.StringUtil;

class QiniuTokenCallback extends ApiSubscriber {
    final BallotPresenter presenter;

    QiniuTokenCallback(BallotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a QiniuTokenResponse; any other type fails the cast.
        this.handleToken((QiniuTokenResponse) result);
    }

    public void handleToken(QiniuTokenResponse response) {
        String uptoken = response.getUptoken();
        // A blank token is dropped silently: the view gets neither onUploadTokenReady nor
        // onPublishFailed.
        if(!StringUtil.isBlank(uptoken) && this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().onUploadTokenReady(uptoken);
        }

    }

    @Override
    public void onFail(NetworkResponse error) {
        // Failures are reported whenever a view is attached, without checking whether it is
        // showing.
        if(this.presenter.getActiveView() != null) {
            String message = error.getMessage();
            this.presenter.getActiveView().onPublishFailed(message);
        }

    }
}
