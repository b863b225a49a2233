/*
 * Network callback for loading a page of photo events. On success it hands the returned events and
 * the page type to PhotoEventFeedManager.replaceRecords. On failure it posts a type 0
 * PhotoEventLoadedEvent for PhotoEventPresenter.
 */
package com.jaltelin.baomingba.core.event.photo;

import com.jaltelin.baomingba.model.event.PhotoEventRecord;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventsGenericResponse;

class PhotoPageCallback extends ApiSubscriber {

    final PhotoEventFeedManager presenter;
    final int pageType;

    PhotoPageCallback(PhotoEventFeedManager presenter, int pageType) {
        this.presenter = presenter;
        this.pageType = pageType;
    }

    @Override
    public void onSuccess(Object result) {
        // The result is cast without a check, so a result of another class fails here with a
        // ClassCastException.
        handleResponse((EventsGenericResponse<PhotoEventRecord>) result);
    }

    public void handleResponse(EventsGenericResponse<PhotoEventRecord> response) {
        // pageType is the value given at construction and is passed through unchanged.
        presenter.replaceRecords(response.getEvents(), pageType);
    }

    @Override
    public void onFail(NetworkResponse error) {
        // Type 0 is the failure the presenters report through showRefreshError.
        de.greenrobot.event.EventBus.getDefault().post(new PhotoEventLoadedEvent(0, false, error.getMessage()));

    }
}
