/*
 * Splits organization search results into three lists: followed, joined and unfollowed. None has a
 * JSON annotation, so each binds through its setter name, and a list that is never set stays null.
 */
package com.jaltelin.baomingba.network.response.search;

import com.jaltelin.baomingba.model.discover.SearchOrganizationModel;

import java.util.List;

public class MutiSearchOrgResponse {
    List<SearchOrganizationModel> followed;
    List<SearchOrganizationModel> joined;
    List<SearchOrganizationModel> unfollowed;

    public void setFollowed(List<SearchOrganizationModel> followed) {
        this.followed = followed;
    }

    public void setJoined(List<SearchOrganizationModel> joined) {
        this.joined = joined;
    }

    public void setUnfollowed(List<SearchOrganizationModel> unfollowed) {
        this.unfollowed = unfollowed;
    }

    public List<SearchOrganizationModel> getJoined() {
        return joined;
    }

    public List<SearchOrganizationModel> getFollowed() {
        return followed;
    }

    /**
     * Getters are declared in a different order from the fields; each list is read by name, so the
     * order has no effect.
     */
    public List<SearchOrganizationModel> getUnfollowed() {
        return unfollowed;
    }
}
