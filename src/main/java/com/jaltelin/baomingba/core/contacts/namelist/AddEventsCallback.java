/*
 * Handles the reply to adding events to a name list. The returned list is written to the local
 * database, then shown on the presenter's view if one is attached and showing. Errors go to
 * showUpdateError under the same check.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.NameListResponse;

class AddEventsCallback extends ApiSubscriber {
    final NameListAddPresenter presenter;

    AddEventsCallback(NameListAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast assumes the request was updateNameList, whose result is a NameListResponse.
        handleAddEventsResponse((NameListResponse) response);
    }

    public void handleAddEventsResponse(NameListResponse response) {
        // The database is updated before the view check, so the stored list stays current even
        // when the screen has gone.
        NameListModel nameListModel = DatabaseManager.updateNameListAndMembers1(response);
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showNameList(nameListModel);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showUpdateError(response);
        }
    }
}
