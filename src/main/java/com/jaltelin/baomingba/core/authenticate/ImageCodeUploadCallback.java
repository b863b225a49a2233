/*
 * Handles the response to an image-code request for the phone-bind presenter: success shows the
 * captcha and failure passes the error message to the view.
 */
package com.jaltelin.baomingba.core.authenticate;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ImageCodeUploadCallback extends ApiSubscriber<EmptyResponse> {

    final PhoneBindPresenter presenter;

    ImageCodeUploadCallback(PhoneBindPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        // The view can be detached before the response arrives, so each outcome is dropped when
        // the presenter has no active view.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showCaptcha();
        }
    }

    @Override
    public void onFail(NetworkResponse errorInfo) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onImageFail(errorInfo.getMessage());
        }
    }
}
