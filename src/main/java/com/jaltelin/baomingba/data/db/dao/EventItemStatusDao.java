/*
 * Contract for per-event status flags: fetching or creating the status row, marking received
 * messages, and reading or setting read flags.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.jaltelin.baomingba.data.db.schema.EventItemStatus;

public interface EventItemStatusDao {
    EventItemStatus getOrCreateStatus(String eventUid);
    EventItemStatus markSignupMsgReceived(String eventId);
    EventItemStatus markReviewPassReceived(String eventId);

    boolean isReviewCancelTabRead(String eventId);
    void setReviewCancelTabRead(String eventId, boolean read);
    void setCertificationRead(boolean read, String eventId);
}
