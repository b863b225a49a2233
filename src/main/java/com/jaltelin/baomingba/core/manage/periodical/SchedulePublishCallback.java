/*
 * Reports the outcome of a schedule save to the view. Success is passed on only when a view is
 * active and isViewShowing is true. Failure needs only an active view and carries the server
 * message.
 */
package com.jaltelin.baomingba.core.manage.periodical;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class SchedulePublishCallback extends ApiSubscriber<EmptyResponse> {

    final SetEventPeriodPresenter presenter;

    SchedulePublishCallback(SetEventPeriodPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse data) {
        notifySuccess(data);
    }

    public void notifySuccess(EmptyResponse item) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().onSaveSuccess();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onSaveFailed(response.getMessage());
        }
    }
}
