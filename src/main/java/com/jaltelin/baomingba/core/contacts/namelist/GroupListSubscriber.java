/*
 * Receives the first page of name lists requested by NameListPresenter.fetchNameLists and passes
 * the groups to the view's showNameLists, or the error to showListError. On both paths, results
 * that arrive while no view is attached or while it is hidden are discarded.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.FetchNameListResponse;

import java.util.List;

class GroupListSubscriber extends ApiSubscriber {
    final NameListPresenter presenter;

    GroupListSubscriber(NameListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        handleGroups((FetchNameListResponse) o);
    }

    public void handleGroups(FetchNameListResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        // Only the groups list of the response is forwarded to the view.
        List<NameListModel> models = response.getGroups();
        presenter.getActiveView().showNameLists(models);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;
        presenter.getActiveView().showListError(response);
    }
}
