/*
 * Handles the answer to building a new event from a scene or a category. On success the
 * EventEditModel inside the generic response is shown on the presenter's current view, and a
 * failure is reported to it. With no active view, both results are dropped.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.model.EventEditModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

class EventGenericCallback extends ApiSubscriber {
    final SurveyPresenter presenter;

    EventGenericCallback(SurveyPresenter surveyPresenter) {
        presenter = surveyPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        // SurveyPresenter.loadScene attaches this subscriber to both the scene request and the
        // category request. Both are therefore read as EventGenericResponse.
        onEventLoaded((EventGenericResponse)response);
    }

    public void onEventLoaded(EventGenericResponse<EventEditModel> response){
        EventEditModel event = response.getEvent();
        SurveyView view = presenter.getActiveView();
        if(view!=null){
            view.showEvent(event);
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
