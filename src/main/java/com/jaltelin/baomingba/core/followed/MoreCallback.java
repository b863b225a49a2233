/*
 * Handles a later page of recommended experts. Success appends the talents to the view, flagged
 * when the page is full, and failure tells the view the load-more failed.
 */
package com.jaltelin.baomingba.core.followed;

import com.jaltelin.baomingba.model.discover.OrganizerModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventExpertResponse;

import java.util.List;

class MoreCallback extends ApiSubscriber {

    final ExpertListPresenter presenter;

    MoreCallback(ExpertListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        handleMore((EventExpertResponse) result);
    }

    @Override
    public void onFail(NetworkResponse response) {
        if (presenter.getActiveView() != null) {
            presenter.getActiveView().onLoadFailed();
        }
    }

    public void handleMore(EventExpertResponse response) {
        List<OrganizerModel> talentList = response.getTalents();

        if (presenter.getActiveView() != null) {
            // Uses the same page-size rule as the first page, so 20 talents means more may follow.
            presenter.getActiveView().onMoreExpertsLoaded(talentList, talentList.size() >= 20);
        }
    }
}
