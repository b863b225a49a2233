/*
 * Reports the outcome of one follow request to the view. Success passes on the expert id captured
 * when the request was made, and failure calls onFollowFailed.
 */
package com.jaltelin.baomingba.core.followed;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class FollowResultCallback extends ApiSubscriber {

    final ExpertListPresenter presenter;

    /**
     * The success response is not read, so this id is the only link back to the followed row.
     */
    final String expertId;

    FollowResultCallback(ExpertListPresenter presenter, String expertId) {
        this.presenter = presenter;
        this.expertId = expertId;
    }

    @Override
    public void onSuccess(Object result) {
        handleFollowed((EmptyResponse) result);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onFollowFailed();
        }
    }

    public void handleFollowed(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onFollowSuccess(expertId);
        }
    }
}
