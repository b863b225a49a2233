/*
 * Handles a further page requested by OrganizationPagingPresenter.loadMoreOrgs with a last-id
 * cursor. It builds the page into a SearchResultGroup the same way OrgLoadCallback does, but sends
 * it to appendOrganizations. Failures go to showLoadMoreError, which keeps them apart from
 * first-load errors.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.search.SearchOrganizationResponse;

class OrgLoadMoreCallback extends ApiSubscriber<SearchOrganizationResponse> {

    final OrganizationPagingPresenter presenter;
    final String type;
    final String keyword;

    OrgLoadMoreCallback(OrganizationPagingPresenter presenter, String type, String keyword) {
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
            presenter.getActiveView().appendOrganizations(group);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        if (presenter.isViewActive()) {
            presenter.getActiveView().showLoadMoreError(networkResponse);
        }
    }

}
