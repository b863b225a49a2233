/*
 * Receives the combined organization search from OrganizationSearchPresenter.search. It delivers
 * the per-category groups built by buildGroups to onOrgMultiSearchSuccess, or the failed response
 * to onOrgMultiSearchFailure, but only while the presenter's view is active.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.MutiSearchOrgResponse;

import java.util.List;

class OrgSearchCallback extends ApiSubscriber<MutiSearchOrgResponse> {

    final OrganizationSearchPresenter presenter;
    /**
     * Holds the value that search passed, the user's keyword. handleResponse forwards it as the
     * keyword parameter of buildGroups, so it ends up as each group's keyword.
     */
    final String type;

    OrgSearchCallback(OrganizationSearchPresenter presenter, String type) {
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void onSuccess(MutiSearchOrgResponse response) {
        handleResponse(response);
    }

    public void handleResponse(MutiSearchOrgResponse response) {
        List<SearchResultGroup<SearchOrganizationModel>> groups = presenter.buildGroups(response, type);
        if (presenter.isViewActive()) {
            presenter.getActiveView().onOrgMultiSearchSuccess(groups);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().onOrgMultiSearchFailure(networkResponse);
        }
    }
}
