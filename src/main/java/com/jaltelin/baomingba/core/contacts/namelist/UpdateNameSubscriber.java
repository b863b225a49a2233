/*
 * Handles the rename response for a name list: on success it writes the returned list to the local
 * database, then tells the view the rename worked; on failure it shows the error.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.DatabaseManager;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.NameListResponse;

class UpdateNameSubscriber extends ApiSubscriber {
    final NameListEditPresenter presenter;

    UpdateNameSubscriber(NameListEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        handleUpdateName((NameListResponse) o);
    }

    public void handleUpdateName(NameListResponse response) {
        // The database write comes before the view checks, so the local copy is updated even if
        // the screen has closed.
        DatabaseManager.updateNameList1(response);

        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        presenter.getActiveView().onRenameSuccess();
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;
        presenter.getActiveView().showError(response);
    }
}
