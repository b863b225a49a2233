/*
 * Handles the reply to the request that clears an event's publish cycle settings. On success the
 * active view is told to finish; on failure it gets the server message.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class CancelPublishCallback extends ApiSubscriber {

    final PublishPresenter presenter;

    CancelPublishCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        EmptyResponse response = (EmptyResponse) result;
        handleCancelResponse(response);
    }

    public void handleCancelResponse(EmptyResponse response) {
        // Finishing is skipped when the view is gone or not showing, while a failure message only
        // needs a view to exist.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onFinish();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onCancelPublishFailed(response.getMessage());
        }
    }

}
