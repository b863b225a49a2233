/*
 * Caches each event's sign-up form as one EventSignupFormSchema row per eventId, with the
 * conditions stored as JSON text.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.query.Select;
import com.alibaba.fastjson.JSON;
import com.jaltelin.baomingba.data.db.schema.EventSignupFormSchema;
import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.model.SignUpForm;
import com.jaltelin.baomingba.utils.JsonUtil;

public class SignUpFormDaoImpl implements SignUpFormDao {
    @Override
    public SignUpForm findSignUpForm(String eventUid) {
        SignUpForm form = null;
        EventSignupFormSchema schema = new Select()
                .from(EventSignupFormSchema.class)
                .where("eventId = ?", eventUid)
                .executeSingle();
        // Null when no row exists for eventUid; otherwise the conditions are parsed with
        // fastjson's JSON.parseArray.
        if (schema != null) {
            form = new SignUpForm();
            form.setEventId(eventUid);
            form.setConditions(JSON.parseArray(schema.getFormValue(), ConditionModel.class));
        }
        return form;
    }

    @Override
    public void saveSignUpForm(SignUpForm form) {
        EventSignupFormSchema schema = new Select()
                .from(EventSignupFormSchema.class)
                .where("eventId = ?", form.getEventId())
                .executeSingle();
        // Writing goes through JsonUtil.toJsonArray while reading uses JSON.parseArray, so the two
        // must agree on format for a round trip. An existing row only has its JSON replaced.
        if (schema != null) {
            schema.setFormValue(JsonUtil.toJsonArray(form.getConditions()));
        } else {
            schema = new EventSignupFormSchema();
            schema.setEventId(form.getEventId());
            schema.setFormValue(JsonUtil.toJsonArray(form.getConditions()));
        }
        schema.save();
    }
}
