/*
 * Finishes a comment submission for CommentSubmitPresenter: on success it announces the posted
 * event on the EventBus and hides the progress indicator, and on failure it shows the error while
 * the view is active.
 */
package com.jaltelin.baomingba.core.event.comment;

import com.jaltelin.baomingba.core.model.NamedFlag;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

import de.greenrobot.event.EventBus;

class CommentPostCallback extends ApiSubscriber<EmptyResponse> {
    final CommentSubmitPresenter presenter;

    CommentPostCallback(CommentSubmitPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        handlePosted(response);
    }

    public void handlePosted(EmptyResponse response) {
        // Posted whatever the view's state, carrying the event id from the form that submit built.
        EventBus.getDefault().post(new NamedFlag(presenter.form.getEventId(), true));

        if (presenter.isViewActive()) {
            presenter.getActiveView().hideProgress();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showError(response);
        }
    }
}
