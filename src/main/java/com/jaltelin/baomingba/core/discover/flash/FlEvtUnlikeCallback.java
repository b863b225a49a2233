/*
 * Reports an unlike request's result to the presenter's view. Success calls onLikeResult with the
 * flag given at construction, which setLiked passes as false. Failure calls showLikeError with the
 * error message.
 */
package com.jaltelin.baomingba.core.discover.flash;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FlEvtUnlikeCallback extends ApiSubscriber<EmptyResponse> {
    final FlEvtPresenter presenter;
    final boolean liked;
    
    FlEvtUnlikeCallback(FlEvtPresenter presenter, boolean liked) {
        this.presenter = presenter;
        this.liked = liked;
    }
    
    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }
    
    public void handleSuccess(EmptyResponse r) {
        // Nothing happens when getActiveView returns null.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLikeResult(liked);
        }
    }

    @Override
    public void onFail(NetworkResponse nre) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showLikeError(nre.getMessage());
        }
    }

}
