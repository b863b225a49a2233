/*
 * Delivers a further page of name lists to the name list presenter's view through appendNameLists.
 * A failure is reported through showLoadMoreError.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import com.jaltelin.baomingba.core.contacts.namelist.models.NameListModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.fans.FetchNameListResponse;

import java.util.List;

/**
 * Handles responses from fetchMoreNameLists, the next page of name lists.
 */
class GroupListMoreSubscriber extends ApiSubscriber {
    final NameListPresenter presenter;

    GroupListMoreSubscriber(NameListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        // A result that is not a FetchNameListResponse throws ClassCastException at this cast.
        handleSearchGroups((FetchNameListResponse) o);
    }

    /**
     * Search results are appended to the current list, not swapped in. Nothing is shown once the
     * view is detached or hidden.
     */
    public void handleSearchGroups(FetchNameListResponse response) {
        // The two guards must both pass; the order means isViewShowing is asked only when a view
        // exists.
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;

        // getGroups() is forwarded unchecked, so a null or empty page reaches the view as
        // returned.
        List<NameListModel> models = response.getGroups();
        presenter.getActiveView().appendNameLists(models);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() == null) return;
        if (!presenter.isViewShowing()) return;
        // Load-more failures use their own view method, separate from other name list errors.
        presenter.getActiveView().showLoadMoreError(response);
    }
}
