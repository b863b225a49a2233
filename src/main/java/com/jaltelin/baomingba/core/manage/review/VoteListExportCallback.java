/*
 * Subscriber for the vote-list export request. It shows a success toast with fixed text, or a
 * failure toast made of a fixed prefix and the server message, and checks for a view each time.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Shows the result of exporting the vote list. The texts match SignupExportCallback, so both
 * export paths report the same way. Nothing is shown without a view.
 */
class VoteListExportCallback extends ApiSubscriber<EmptyResponse> {
    final BatchTextPresenter presenter;

    VoteListExportCallback(BatchTextPresenter presenter) {
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(EmptyResponse response) {
        // The empty response carries nothing to show, so success only triggers the fixed toast.
        handleExportSuccess(response);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if(presenter.getActiveView() != null) {
            // Reads the message from the failure response; the prefix and the server text are
            // joined with no separator.
            presenter.getActiveView().showToast(false, "导出失败" + response.getMessage());
        }

    }

    public void handleExportSuccess(EmptyResponse response) {
        // true marks the toast as a success, and the text stays the same for every export.
        if(presenter.getActiveView() != null) {
            presenter.getActiveView().showToast(true, "导出成功");
        }
    }
}
