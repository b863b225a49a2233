/*
 * Contract for the combined organization search screen. OrgSearchCallback passes either the
 * non-null category groups, in joined, followed, unfollowed order, or the failed response.
 */
package com.jaltelin.baomingba.core.discover.search;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;
import com.jaltelin.baomingba.network.NetworkResponse;

import java.util.List;

public interface SearchOrganizationView extends BaseView {

    void onOrgMultiSearchSuccess(List<SearchResultGroup<SearchOrganizationModel>> groups);

    void onOrgMultiSearchFailure(NetworkResponse networkResponse);
}
