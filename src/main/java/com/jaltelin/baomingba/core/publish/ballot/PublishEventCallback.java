/*
 * Subscriber for the publish and edit requests. On success it forwards the new event id to the
 * active view, and on failure it forwards the error response.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.PublishEventResponse;
import com.jaltelin.baomingba.utils.StringUtil;

class PublishEventCallback extends ApiSubscriber {
    final BallotPresenter presenter;

    PublishEventCallback(BallotPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a PublishEventResponse; any other type fails the cast.
        this.handlePublished((PublishEventResponse) result);
    }

    public void handlePublished(PublishEventResponse response) {
        String eventId = response.getEventId();
        // A blank id, a missing view or a view that is not showing drops the success silently.
        if(!StringUtil.isBlank(eventId) && this.presenter.getActiveView() != null && this.presenter.isViewShowing()) {
            this.presenter.getActiveView().onPublishSuccess(eventId);
        }

    }

    @Override
    public void onFail(NetworkResponse error) {
        // Failures only need an attached view; they are reported even when it is not showing.
        if(this.presenter.getActiveView() != null) {
            this.presenter.getActiveView().onPublishError(error);
        }

    }
}
