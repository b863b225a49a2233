/*
 * Keeps one EventItemStatus row of flags per eventId. Every method looks the row up by eventId.
 * The setters and mark methods create the row when it is missing and save after changing a flag,
 * while isReviewCancelTabRead only reads and reports false when there is no row.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.EventItemStatus;

public class EventItemStatusDaoImpl implements EventItemStatusDao {
    @Override
    public void setCertificationRead(boolean read, String eventUid) {
        EventItemStatus status = new Select().from(EventItemStatus.class)
                .where("eventId = ?", eventUid)
                .executeSingle();
        if (status == null) {
            status = new EventItemStatus();
            status.setEventId(eventUid);
        }
        status.setCertificationRead(read);
        status.save();
    }
    @Override
    public void setReviewCancelTabRead(String eventId, boolean read) {
        EventItemStatus status = new Select().from(EventItemStatus.class)
                .where("eventId = ?", eventId)
                .executeSingle();
        if (status == null) {
            status = new EventItemStatus();
            status.setEventId(eventId);
        }
        status.setReviewCancelTabRead(read);
        status.save();
    }

    @Override
    public boolean isReviewCancelTabRead(String eventId) {
        EventItemStatus status = new Select().from(EventItemStatus.class)
                .where("eventId = ?", eventId)
                .executeSingle();
        // No stored row counts as unread.
        return status == null ? false : status.isReviewCancelTabRead();
    }

    @Override
    public EventItemStatus markSignupMsgReceived(String eventId) {
        // getOrCreateStatus has already inserted a row if none existed, so a first call writes the
        // row twice: once holding only the eventId, then again with the flag.
        EventItemStatus itemStatus = getOrCreateStatus(eventId);
        if (itemStatus == null) {
            itemStatus = new EventItemStatus();
            itemStatus.setEventId(eventId);
        }
        itemStatus.setHasRecivedSignupMsg(true);
        itemStatus.save();
        return itemStatus;
    }

    @Override
    public EventItemStatus markReviewPassReceived(String eventId) {
        EventItemStatus itemStatus = getOrCreateStatus(eventId);
        if (itemStatus == null) {
            itemStatus = new EventItemStatus();
            itemStatus.setEventId(eventId);
        }
        itemStatus.setHasRecivedReviepass(true);
        itemStatus.save();
        return itemStatus;
    }

    @Override
    public EventItemStatus getOrCreateStatus(String eventId) {
        EventItemStatus status = new Select().from(EventItemStatus.class)
                .where("eventId = ?", eventId)
                .executeSingle();
        if (status == null) {
            status = new EventItemStatus();
            status.setEventId(eventId);
            status.save();
        }
        return status;
    }
}
