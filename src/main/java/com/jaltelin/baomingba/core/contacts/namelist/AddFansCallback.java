/*
 * Handles the reply to adding fans to a name list. The returned list is merged into the local
 * database and then passed to showUpdatedNameList, but only while a view is attached and showing.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.NameListResponse;

class AddFansCallback extends ApiSubscriber {
    final NameListAddPresenter presenter;

    AddFansCallback(NameListAddPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object response) {
        // The cast relies on this subscriber being attached only to updateNameList, which yields a
        // NameListResponse.
        handleAddFansResponse((NameListResponse) response);
    }

    public void handleAddFansResponse(NameListResponse response) {
        // Storing happens before the view check, so the result is kept locally even if the screen
        // closed while the request ran.
        NameListModel nameListModel = DatabaseManager.updateNameListAndMembers1(response);
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            presenter.getActiveView().showUpdatedNameList(nameListModel);
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null && presenter.isViewShowing()) {
            // Failures here are routed to showAddFansError.
            presenter.getActiveView().showAddFansError(response);
        }
    }
}
