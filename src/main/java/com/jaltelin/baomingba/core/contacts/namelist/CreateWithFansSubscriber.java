/*
 * Routes the reply to a create-from-fans request to the edit presenter's view, calling
 * onCreateSuccess or showError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of createWithFans. The body is empty, so success only signals the view. Both outcomes
 * are dropped once the view is detached or hidden.
 */
class CreateWithFansSubscriber extends ApiSubscriber {
    final NameListEditPresenter presenter;

    CreateWithFansSubscriber(NameListEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // Unchecked cast: a result that is not an EmptyResponse throws ClassCastException before
        // any guard runs.
        handleAddFans((EmptyResponse) o);
    }

    public void handleAddFans(EmptyResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        presenter.getActiveView().onCreateSuccess();
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        // The whole NetworkResponse is passed to the view, not just its message.
        presenter.getActiveView().showError(response);
    }
}
