/*
 * Handles the result of withdrawing a signup. While the view is showing and attached, success
 * closes the page and failure shows the server message. The refresh flag, chosen by the caller,
 * decides whether the cached event is also deleted. The cache step depends only on refresh, never
 * on the view's state.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of removeSignup. It closes the page while showing and, when refresh is set, deletes the
 * cached event.
 */
class SignupRemoveCallback extends ApiSubscriber {
    final EventManagePresenter presenter;
    /**
     * When true, success also drops the event from eventRepository; when false, the cache is left
     * as it is.
     */
    final boolean refresh;
    /**
     * Needed only for the deletion when refresh is true.
     */
    final String eventId;

    SignupRemoveCallback(EventManagePresenter presenter, boolean refresh, String eventId) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(Object response) {
        handleSignupRemoved((EmptyResponse) response);
    }

    public void handleSignupRemoved(EmptyResponse response){
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            // Finishing is skipped if the view is not showing, but the cache step below still
            // runs.
            presenter.getActiveView().onSignupRemoved();
        }
        // The cached event is removed only when the request was made with refresh true.
        if(refresh){
            presenter.eventRepository.deleteEventById(eventId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            // Failure never touches the cache, whatever refresh is.
            presenter.getActiveView().onRemoveSignupFailed(response.getMessage());
        }
    }
}
