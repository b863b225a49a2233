/*
 * Handles the reply to publishing or editing an event. A non-blank event id is passed to the
 * active view as a success; a failure passes the whole network response to the view's error
 * display.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.PublishEventResponse;
import com.jaltelin.baomingba.utils.StringUtil;

class PublishEventCallback extends ApiSubscriber {

    final PublishPresenter presenter;

    PublishEventCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        PublishEventResponse response = (PublishEventResponse) result;
        handlePublishResponse(response);
    }

    public void handlePublishResponse(PublishEventResponse response) {
        String eventId = response.getEventId();

        // A reply with a blank id is dropped silently, so the view gets neither a success nor an
        // error.
        if (StringUtil.isBlank(eventId)) {
            return;
        }
        // Success needs a view that is showing, while errors only need one to exist.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onPublishSuccess(eventId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError(response);
        }
    }
}
