/*
 * Handles the first page of recommended experts. On success it passes the talents to the view,
 * flagged when the page is full, and on failure it shows the error view.
 */
package com.jaltelin.baomingba.core.followed;

import com.jaltelin.baomingba.model.discover.OrganizerModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventExpertResponse;

import java.util.List;

class FirstPageCallback extends ApiSubscriber {

    final ExpertListPresenter presenter;

    FirstPageCallback(ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        handleFirstPage((EventExpertResponse) result);
    }

    /**
     * A failed first page leaves the loading view for the error view, whose reload asks again.
     */
    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().showError();
        }
    }

    public void handleFirstPage(EventExpertResponse response) {
        List<OrganizerModel> talentList = response.getTalents();
        // A result that arrives when no view is set is dropped.
        if (presenter.getActiveView() != null) {
            // A page of 20 or more means another may follow, so 20 talents give true and 19 give
            // false.
            presenter.getActiveView().onExpertsLoaded(talentList, talentList.size() >= 20);
        }
    }
}
