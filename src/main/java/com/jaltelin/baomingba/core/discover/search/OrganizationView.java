/*
 * Contract for a paged organization list. OrgLoadCallback sends first-page results and errors to
 * showOrganizations and showLoadError; OrgLoadMoreCallback sends later pages to
 * appendOrganizations and showLoadMoreError.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;

public interface OrganizationView extends BaseView {

    void showOrganizations(SearchResultGroup<SearchOrganizationModel> group);

    void showLoadError(NetworkResponse networkResponse);

    void appendOrganizations(SearchResultGroup<SearchOrganizationModel> group);

    void showLoadMoreError(NetworkResponse networkResponse);
}
