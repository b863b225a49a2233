/*
 * Caches an organisation's application form as one OrgApplicationFormSchema row per orgId. The
 * condition list is held as JSON text written with fastjson and parsed back into ConditionModel
 * objects on read.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.OrgApplicationFormSchema;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.network.response.organization.OrgApplicationFormResponse;

public class OrgApplicationFormDaoImpl implements OrgApplicationFormDao {
    public OrgApplicationFormDaoImpl() {
    }

    @Override
    public OrgApplicationFormResponse getOrgApplicationForm(String orgId) {
        OrgApplicationFormResponse rs = null;
        OrgApplicationFormSchema schema = new Select().from(OrgApplicationFormSchema.class)
                .where("orgId=?", orgId)
                .executeSingle();
        // Returns null when nothing is stored for orgId. Otherwise the response is rebuilt from
        // the argument and the parsed conditions only.
        if (schema != null) {
            rs = new OrgApplicationFormResponse();
            rs.setOrgUid(orgId);
            rs.setConditions(JSON.parseArray(schema.getFormValue(), ConditionModel.class));
        }

        return rs;
    }

    @Override
    public void saveOrgApplicationForm(OrgApplicationFormResponse form) {
        OrgApplicationFormSchema schema = new Select().from(OrgApplicationFormSchema.class)
                .where("orgId = ?", form.getOrgUid())
                .executeSingle();
        // Upsert on orgId: an existing row only has its JSON replaced, while a new row also gets
        // the orgId.
        if (schema != null) {
            schema.setFormValue(JSON.toJSONString(form.getConditions()));
        } else {
            schema = new OrgApplicationFormSchema();
            schema.setOrgId(form.getOrgUid());
            schema.setFormValue(JSON.toJSONString(form.getConditions()));
        }
        schema.save();
    }
}
