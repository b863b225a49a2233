/*
 * Reports the result of endEvent to the active view. Success calls onCancelRecalled, and failure
 * passes the server message to showRecallFailed. Both are skipped when no view is attached.
 */
package com.jaltelin.baomingba.core.manage;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class EventEndCallback extends ApiSubscriber {
    final EventManagePresenter presenter;

    EventEndCallback(EventManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object res) {
        // The reply body is cast but carries nothing that handleEventEnded reads.
        handleEventEnded((EmptyResponse) res);
    }

    public void handleEventEnded(EmptyResponse response){
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().onCancelRecalled();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(null != presenter.getActiveView()) {
            presenter.getActiveView().showRecallFailed(response.getMessage());
        }
    }
}
