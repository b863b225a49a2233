/*
 * Handles the start-picture API result for the splash presenter by taking the image URL from the
 * response and handing it to the presenter's active view. The view is looked up when the result
 * arrives, so a response that comes with no view attached is dropped.
 */
package com.jaltelin.baomingba.core.main;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.startup.StartPictureResponse;

class StartPictureCallback extends ApiSubscriber<StartPictureResponse> {
    final SplashPresenter presenter;

    StartPictureCallback(SplashPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(StartPictureResponse result) {
        showStartPicture(result);
    }

    /**
     * Passes the image URL to the active view's showStartPicture and does nothing when no view is
     * attached.
     */
    public void showStartPicture(StartPictureResponse result) {
        String response = result.getImageUrl();
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showStartPicture(response);
        }
    }


    /**
     * Failures are ignored, and the view gets no call.
     */
    @Override
    public void onFail(NetworkResponse response) {

    }
}
