/*
 * Stores EventItem rows through ActiveAndroid, matching an incoming event to a stored one by
 * eventId when it has no row id. saveEvents repeats the saveEvent upsert inside one transaction.
 * getMonthEvents calls queryEventsForDay once per day of a month to build a map keyed by day
 * number. Listings sort by latestMsgTime, newest first.
 */
package com.jaltelin.baomingba.data.db.dao;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Select;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventItemDaoImpl implements EventItemDao {

    @Override
    public EventItem findEventById(String eventUid) {
        return new Select().from(EventItem.class)
                .where("eventId = ?", eventUid)
                .executeSingle();
    }

    /**
     * With a row id the item is saved in place. Otherwise a stored row with the same eventId takes
     * its fields through mergeObject and is returned in its place, so callers should use the
     * return value.
     */
    @Override
    public EventItem saveEvent(EventItem item) {
        if (item.getId() != null) {
            item.save();
            return item;
        }

        EventItem localItem = new Select().from(EventItem.class)
                .where(" eventId = ?", item.getEventId())
                .executeSingle();
        if (localItem == null) {
            item.save();
        } else {
            localItem.mergeObject(item);
            localItem.save();
            item = localItem;
        }
        return item;
    }

    @Override
    public List<EventItem> saveEvents(List<EventItem> items) {
        List<EventItem> ret = new ArrayList<EventItem>();
        // One transaction covers the batch. If a save throws, the trace is printed and the
        // transaction ends without being marked successful, yet the return in finally still hands
        // back the list built so far.
        ActiveAndroid.beginTransaction();
        try {
            for (EventItem currentItem : items) {
                EventItem currentEvent = saveEvent(currentItem);
                ret.add(currentEvent);
            }
            ActiveAndroid.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            ActiveAndroid.endTransaction();
            return ret;
        }
    }

    /**
     * For a cal at 15:30 on some day, begin is that day's 00:00:00.000 and end is its 23:59:59.999
     * in the default time zone, both as epoch milliseconds. fetchApplyingOnly keeps only
     * activityRole values 1 to 3 inclusive.
     */
    public List<EventItem> queryEventsForDay(Calendar cal, boolean fetchApplyingOnly) {
        Calendar startDate = Calendar.getInstance();
        // A fresh calendar is used so that cal itself is not changed.
        startDate.setTime(cal.getTime());
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        long begin = startDate.getTimeInMillis();

        startDate.set(Calendar.HOUR_OF_DAY, 23);
        startDate.set(Calendar.MINUTE, 59);
        startDate.set(Calendar.SECOND, 59);
        startDate.set(Calendar.MILLISECOND, 999);
        long end = startDate.getTimeInMillis();

        if (!fetchApplyingOnly) {
            return new Select()
                    .from(EventItem.class)
                    .where("beginTime >= ? AND beginTime <= ?", begin, end)
                    .orderBy("latestMsgTime DESC")
                    .execute();
        } else {
            return new Select()
                    .from(EventItem.class)
                    .where("beginTime >= ? AND beginTime <= ? AND activityRole >= ? AND activityRole <= ?", begin, end, 1, 3)
                    .orderBy("latestMsgTime DESC")
                    .execute();
        }
    }

    @Override
    public List<EventItem> listEventsByRole(int role) {
        DebugLog.logDebug("HomePage", "thread id " + Thread.currentThread().getId());
        // A role of -1 drops the role filter; both branches return at most 20 rows.
        if (role != -1) {
            return new Select().from(EventItem.class).where("activityRole = ?", role)
                    .limit(20)
                    .orderBy("latestMsgTime DESC")
                    .execute();
        } else {
            return new Select().from(EventItem.class)
                    .limit(20)
                    .orderBy("latestMsgTime DESC")
                    .execute();
        }
    }

    @Override
    public EventItem findCurrentEvent() {
        // Null when no row has activityRole 4; otherwise the first match.
        EventItem event = new Select().from(EventItem.class)
                .where("activityRole = ?", 4)
                .executeSingle();
        return event;
    }

    @Override
    public void deleteEvent(EventItem item) {
        // Same rule as saveEvent: use the row id first, else the stored row with that eventId. No
        // match means nothing is deleted.
        if (item.getId() != null) {
            item.delete();
            return;
        }
        EventItem localItem = new Select().from(EventItem.class)
                .where("eventId = ?", item.getEventId())
                .executeSingle();
        if (localItem == null) {
            return;
        } else {
            localItem.delete();
            return;
        }
    }

    @Override
    public Map<Integer, List<EventItem>> getMonthEvents(Calendar startCal) {
        // The clone keeps the caller's calendar unchanged. maxDay follows the caller's month, so a
        // non-leap February yields at most keys 1 to 28.
        Calendar calendar = (Calendar) startCal.clone();
        List<EventItem> monthEvents;
        Map<Integer, List<EventItem>> monthEventMap = new HashMap<>();
        int maxDay = startCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        for (int i = 1; i <= maxDay; i++) {
            calendar.set(Calendar.DAY_OF_MONTH, i);
            monthEvents = queryEventsForDay(calendar, true);
            // Days without events get no entry, so callers must expect missing keys; each day
            // costs one query.
            if (monthEvents != null && monthEvents.size() > 0) {
                monthEventMap.put(i,monthEvents);
            }
        }
        return monthEventMap;
    }
}
