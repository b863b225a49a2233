/*
 * Caches one sign-up form per event as an ActiveAndroid row: eventId is indexed for lookup, and
 * the form travels as a single text value.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 活动报名表单的本地缓存，formValue 为报名条件列表的 JSON。
 */
@Table(name = "EventSignupFormSchema")
public class EventSignupFormSchema extends Model {
    @Column(name = "eventId", index = true)
    String eventId;
    /**
     * Kept as a raw string; nothing in this class parses or checks it, and it is null until set.
     */
    @Column(name = "formValue")
    String formValue;

    public EventSignupFormSchema() {
        super();
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getFormValue() {
        return formValue;
    }

    public void setFormValue(String formValue) {
        this.formValue = formValue;
    }
}
