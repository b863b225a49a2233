/*
 * Carries the body of the org VIP query and export responses. A list query fills orgVips, a detail
 * query fills orgVip and an export fills exportUrls; fields the server leaves out stay null.
 */
package com.jaltelin.baomingba.core.contacts.orgVip;

import com.jaltelin.baomingba.model.OrgVipModel;

import java.util.List;

public class JoinOrgVipResponse {
    OrgVipModel orgVip;
    List<OrgVipModel> orgVips;
    String exportUrls;

    public void setExportUrls(String exportUrls) {
        this.exportUrls = exportUrls;
    }

    public void setOrgVip(OrgVipModel orgVip) {
        this.orgVip = orgVip;
    }

    public void setOrgVips(List<OrgVipModel> orgVips) {
        this.orgVips = orgVips;
    }


    public OrgVipModel getOrgVip(){
        return orgVip;
    }

    public List<OrgVipModel> getOrgVips() {
        return orgVips;
    }

    public String getExportUrls() {
        return exportUrls;
    }
}
