/*
 * Network callback for loading more photo events. On success the returned events are passed to
 * PhotoEventFeedManager.appendRecords. On failure a type 1 PhotoEventLoadedEvent is posted so the
 * presenter shows a message.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

class RefreshCallback extends ApiSubscriber {

    final PhotoEventFeedManager presenter;

    RefreshCallback(PhotoEventFeedManager presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        handleResponse((EventsGenericResponse<PhotoEventRecord>) result);
    }

    public void handleResponse(EventsGenericResponse<PhotoEventRecord> response) {
        // Unlike PhotoPageCallback, no page type is passed, and the events go to appendRecords
        // rather than replaceRecords.
        presenter.appendRecords(response.getEvents());
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Type 1 failures are reported through showMessage, not showRefreshError.
        de.greenrobot.event.EventBus.getDefault().post(new PhotoEventLoadedEvent(1, false, error.getMessage()));
    }
}
