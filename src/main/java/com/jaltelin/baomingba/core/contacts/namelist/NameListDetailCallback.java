/*
 * Handles the reply to loading one name list for editing. The detail response is merged into the
 * local database through DatabaseManager, and the resulting model is shown on the detail view. A
 * failed load is reported through showLoadError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.NameListDetailResponse;

class NameListDetailCallback extends ApiSubscriber {
    final NameListDetailPresenter presenter;

    NameListDetailCallback(NameListDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        handleDetailResponse((NameListDetailResponse) response);
    }

    public void handleDetailResponse(NameListDetailResponse nameListDetailResponse) {
        // Here the database write sits inside the view check, so when the screen is gone or hidden
        // the response is discarded without being stored.
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            NameListModel nameListModel = DatabaseManager.updateNameListAndMembers(nameListDetailResponse);
            presenter.getActiveView().showNameListDetail(nameListModel);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showLoadError(response);
        }
    }
}
