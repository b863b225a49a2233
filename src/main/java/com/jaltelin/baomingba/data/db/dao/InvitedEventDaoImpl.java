/*
 * Stores invited events as a full snapshot: saveInvitedEvents wipes the table and writes the new
 * list, and listInvitedEvents reads it back with the newest latestMsgTime first.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.InvitedEventItem;

import java.util.List;

public class InvitedEventDaoImpl implements InvitedEventDao {

    @Override
    public List<InvitedEventItem> listInvitedEvents() {
        return new Select().from(InvitedEventItem.class)
                .orderBy("latestMsgTime DESC")
                .execute();
    }

    @Override
    public List<InvitedEventItem> saveInvitedEvents(List<InvitedEventItem> events) {
        // Because the table is cleared first, it ends up holding only this list. The input list
        // object is returned whether or not every save succeeded.
        clearInvitedEvents();
        ActiveAndroid.beginTransaction();
        try {
            for (InvitedEventItem item : events) {
                item.save();
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            return events;
        } finally {
            ActiveAndroid.endTransaction();
        }
        return events;
    }

    private void clearInvitedEvents() {
        new Delete()
                .from(InvitedEventItem.class)
                .execute();
    }
}
