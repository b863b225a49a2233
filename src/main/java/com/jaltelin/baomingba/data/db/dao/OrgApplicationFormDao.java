/*
 * Contract for reading and saving an organisation's application form by its id.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;

public interface OrgApplicationFormDao {
    OrgApplicationFormResponse getOrgApplicationForm(String orgUid);
    void saveOrgApplicationForm(OrgApplicationFormResponse form);
}
