/*
 * Reports a like request's result to the hot-events view. Success calls setHasMore with the liked
 * flag, which HotEvtFragment applies to the oldest queued row. Failure calls showWarning, which
 * drops that row from the queue.
 */
package com.jaltelin.baomingba.core.discover.hot;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class HotLikeCallback extends ApiSubscriber<EmptyResponse> {
    final HotEvtPresenter presenter;
    final boolean liked;
    
    HotLikeCallback(HotEvtPresenter presenter, boolean liked) {
        this.presenter = presenter;
        this.liked = liked;
    }
    
    @Override
    public void onSuccess(EmptyResponse response) {
        handleSuccess(response);
    }
    
    public void handleSuccess(EmptyResponse r) {
        // The reply is dropped when there is no active view.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().setHasMore(liked);
        }
    }

    @Override
    public void onFail(NetworkResponse nre) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showWarning(nre.getMessage());
        }
    }

}
