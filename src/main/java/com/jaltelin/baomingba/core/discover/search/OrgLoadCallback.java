/*
 * Handles the first page of one organization category requested by
 * OrganizationPagingPresenter.loadOrgs. On success it turns the response's orgs into one
 * SearchResultGroup, titled from the category string through SearchLabels, and hands it to
 * showOrganizations. On failure it passes the response to showLoadError. Nothing reaches the view
 * unless the presenter reports it active.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.SearchOrganizationResponse;

class OrgLoadCallback extends ApiSubscriber<SearchOrganizationResponse> {

    final OrganizationPagingPresenter presenter;
    final String type;
    final String keyword;

    OrgLoadCallback(OrganizationPagingPresenter presenter, String type, String keyword) {
        this.presenter = presenter;
        this.type = type;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(SearchOrganizationResponse response) {
        handleResponse(response);
    }

    public void handleResponse(SearchOrganizationResponse response) {
        SearchResultGroup<SearchOrganizationModel> group =
                presenter.buildGroup(SearchLabels.codeOf(type), type, response.getOrgs(), keyword);
        if (presenter.isViewActive()) {
            presenter.getActiveView().showOrganizations(group);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showLoadError(networkResponse);
        }
    }

}
