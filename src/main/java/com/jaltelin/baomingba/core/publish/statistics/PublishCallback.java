/*
 * Receives the result of publishing a new survey event or editing an existing one and forwards it
 * to the presenter's view. A success carrying an event id goes to onPublishSuccess, and a failure
 * goes to onPublishFailed.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.PublishEventResponse;
import com.jaltelin.baomingba.utils.StringUtil;

class PublishCallback extends ApiSubscriber {
    final SurveyPresenter presenter;

    PublishCallback(SurveyPresenter surveyPresenter) {
        presenter = surveyPresenter;
    }

    @Override
    public void onSuccess(Object response) {
        onPublishResponse((PublishEventResponse)response);
    }

    public void onPublishResponse(PublishEventResponse response) {
        String eventId = response.getEventId();
        // Success is forwarded only when the id is non-blank and a view exists and is showing.
        // Otherwise no view method is called.
        if (!StringUtil.isBlank(eventId) && presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onPublishSuccess(eventId);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Failures are passed on whether or not the view is showing, as long as one is attached.
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onPublishFailed(response);
        }
    }
}
