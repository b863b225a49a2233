/*
 * Holds per-event local flags as an ActiveAndroid row. A new row starts with eventId null and all
 * four flags false; values reach the database only when the row is saved.
 */
package com.jaltelin.baomingba.data.db.schema;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;

/**
 * 每个活动的本地状态：是否收到过报名或审核通过消息，各标签页是否已读。按 eventId 查找。
 */
@Table(name = "EventItemStatus")
public class EventItemStatus extends Model {
    /**
     * Indexed for lookups by event but not declared unique, so the table itself allows more than
     * one row per eventId.
     */
    @Column(name = "eventId", index = true)
    String eventId;
    /**
     * Column names are spelled as in the field names; changing a name string here changes the
     * stored schema, not just the Java field.
     */
    @Column(name = "hasRecivedSignupMsg")
    boolean hasRecivedSignupMsg;
    @Column(name = "hasRecivedReviepass")
    boolean hasRecivedReviepass;
    @Column(name = "reviewCancelTabRead")
    boolean reviewCancelTabRead;
    @Column(name = "certificationRead")
    boolean certificationRead;

    public EventItemStatus() {
        super();
    }

    public String getEventId() {
        return eventId;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public boolean isHasRecivedSignupMsg() {
        return hasRecivedSignupMsg;
    }

    public void setHasRecivedSignupMsg(boolean hasRecivedSignupMsg) {
        this.hasRecivedSignupMsg = hasRecivedSignupMsg;
    }

    public boolean isHasRecivedReviepass() {
        return hasRecivedReviepass;
    }

    public void setHasRecivedReviepass(boolean hasRecivedReviepass) {
        this.hasRecivedReviepass = hasRecivedReviepass;
    }

    public boolean isReviewCancelTabRead() {
        return reviewCancelTabRead;
    }

    public void setReviewCancelTabRead(boolean reviewCancelTabRead) {
        this.reviewCancelTabRead = reviewCancelTabRead;
    }

    public boolean isCertificationRead() {
        return certificationRead;
    }

    public void setCertificationRead(boolean certificationRead) {
        this.certificationRead = certificationRead;
    }
}
