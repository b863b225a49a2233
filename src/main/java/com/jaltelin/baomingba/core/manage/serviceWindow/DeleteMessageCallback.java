/*
 * Turns the result of a message-delete request into calls on the presenter's active view: success
 * reports the removed position and failure shows the error text. Both are skipped when no view is
 * attached.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class DeleteMessageCallback extends ApiSubscriber {

    final ServiceWindowMessagePresenter presenter;
    final int position;

    DeleteMessageCallback(ServiceWindowMessagePresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast expects the delete request to deliver an EmptyResponse; any other type throws
        // ClassCastException here.
        EmptyResponse emptyResponse = (EmptyResponse) response;
        onDeleteSuccess(emptyResponse);
    }

    public void onDeleteSuccess(EmptyResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onMessageRemoved(position);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showDeleteError(error.getMessage());
        }
    }
}
