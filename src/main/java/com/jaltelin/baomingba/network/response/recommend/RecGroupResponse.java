package com.jaltelin.baomingba.network.response.recommend;

import com.jaltelin.baomingba.model.discover.RecGroupModel;

import java.util.List;

public class RecGroupResponse {
    List<RecGroupModel> orgs;

    public void setOrgs(List<RecGroupModel> orgs) {
        this.orgs = orgs;
    }

    /**
     * Null until setOrgs runs; no empty-list default is supplied.
     */
    public List<RecGroupModel> getOrgs() {
        return orgs;
    }
}
