/*
 * Handles the answer to loading an existing event for editing. On success the event from the
 * response goes to the presenter's current view, and on failure the error response goes to it.
 * Both paths do nothing when the presenter has no active view.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.publish.EventEditResponse;

class EventEditCallback extends ApiSubscriber {
    final SurveyPresenter presenter;

    EventEditCallback(SurveyPresenter surveyPresenter) {
        presenter = surveyPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast relies on this subscriber being attached to the edit-event request, as
        // SurveyPresenter.loadEvent does.
        onEventLoaded((EventEditResponse)response);
    }

    public void onEventLoaded(EventEditResponse response){
        SurveyView view = presenter.getActiveView();
        if(view!=null){
            view.showEvent(response.getEvent());
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        SurveyView view = presenter.getActiveView();
        if(view!=null){
            view.onLoadFailed(response);
        }
    }
}
