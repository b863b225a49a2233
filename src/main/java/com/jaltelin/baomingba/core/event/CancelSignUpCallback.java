/*
 * Handles the cancel-sign-up result for EventDetailPresenter. On success a showing view is told
 * the sign-up is cancelled and, when updateCache is set, the event is deleted from the data
 * manager by eventId; on failure the error response goes to a showing view.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class CancelSignUpCallback extends ApiSubscriber<EmptyResponse> {
    final EventDetailPresenter presenter;
    final boolean updateCache;   // true: remove the event from the local cache on success
    /**
     * Read only when updateCache is true.
     */
    final String eventId;

    CancelSignUpCallback(EventDetailPresenter presenter, boolean updateCache, String eventId) {
        this.presenter = presenter;
        this.updateCache = updateCache;
        this.eventId = eventId;
    }

    @Override
    public void onSuccess(EmptyResponse data) {

        // The view update is skipped when no view is showing, but the cache step below still runs.
        if (this.presenter.isViewShowing() && this.presenter.getActiveView() != null) {
            presenter.getActiveView().onSignUpCancelled();
        }

        // Runs whether or not a view exists, so the cache changes even after the screen is gone.
        if (updateCache) {
            presenter.dataManager.deleteEventById(eventId);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Failure makes no cache change, so a cached event stays when cancelling fails.
        if (this.presenter.isViewShowing() && this.presenter.getActiveView() != null) {
            presenter.getActiveView().showCancelSignUpError(error);
        }
    }
}
