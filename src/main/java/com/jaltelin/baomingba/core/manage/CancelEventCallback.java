/*
 * Receives the outcome of an event-cancel request and passes it to the presenter's active view.
 * Success asks the view to react to the cancellation, and failure passes along the server message.
 * Both paths use the same showing-and-attached check, so a response that arrives after the screen
 * is hidden is dropped.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of cancelEvent. The view is touched only while isViewShowing() is true and a view is
 * attached.
 */
class CancelEventCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    CancelEventCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        // The cast assumes the request yields an EmptyResponse, so any other payload would throw
        // ClassCastException here.
        handleEventCancelled((EmptyResponse) res);
    }

    public void handleEventCancelled(EmptyResponse response){
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            // Only asks the view to reload. The cache is not changed here.
            presenter.getActiveView().onEventCancelled();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.isViewShowing() && null != presenter.getActiveView()) {
            // Only the message text reaches the view, not the whole NetworkResponse.
            presenter.getActiveView().onCancelEventFailed(response.getMessage());
        }
    }
}
