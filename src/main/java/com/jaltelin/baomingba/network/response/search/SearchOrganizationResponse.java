/*
 * Holds one list of organization search models; getOrgs returns the exact list reference passed to
 * setOrgs, or null before any call.
 */
package com.jaltelin.baomingba.network.response.search;

import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;

import java.util.List;

public class SearchOrganizationResponse {
    List<SearchOrganizationModel> orgs;

    public void setOrgs(List<SearchOrganizationModel> orgs) {
        this.orgs = orgs;
    }

    public List<SearchOrganizationModel> getOrgs() {
        return orgs;
    }
}
