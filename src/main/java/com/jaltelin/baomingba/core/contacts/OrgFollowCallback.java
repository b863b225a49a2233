/*
 * Reports the outcome of a follow or unfollow request to OrgProfilePresenter's view. following
 * holds the state before the request, for example true for an unfollow.
 */
package com.jaltelin.baomingba.core.contacts;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class OrgFollowCallback extends ApiSubscriber {

    final OrgProfilePresenter presenter;
    final boolean             following;

    OrgFollowCallback(OrgProfilePresenter presenter, boolean following) {
        this.presenter = presenter;
        this.following = following;
    }

    @Override
    public void onSuccess(Object o) {
        onFollowSuccess((EmptyResponse) o);
    }

    /**
     * The request flipped the pre-request flag, so setFollowState receives the new state.
     */
    public void onFollowSuccess(EmptyResponse emptyResponse) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().setFollowState(!following);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.getActiveView() != null) {
            // On failure the pre-request state is passed unchanged, so the view can restore it.
            presenter.getActiveView().showFollowError(networkResponse, following);
        }
    }
}
