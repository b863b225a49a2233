package com.jaltelin.baomingba.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.jaltelin.baomingba.model.EventDetailModel;

import java.util.Calendar;
import java.util.Date;

/**
 * Builds one calendar event from the setter fields and writes it, plus one reminder, through the
 * calendar content provider.
 */
public class CalendarEventInserter {

    private Context context;
    private String title;
    private String timeZone;
    private String description;
    private String location;
    private long beginTime;
    private long endTime = 0;

    private boolean hasAlarm = true;
    private int reminderMinutes = 120;

    /**
     * A blank time zone falls back to "Asia/Shanghai".
     */
    public CalendarEventInserter(Context context, String timeZone) {
        this.context = context;
        if (!StringUtil.isBlank(timeZone)) {
            this.timeZone = timeZone;
        } else {
            this.timeZone = "Asia/Shanghai";
        }
    }

    private ContentValues buildEventValues(String calendarId) {
        ContentValues event = new ContentValues();
        event.put("title", title);
        event.put("description", description);
        event.put("calendar_id", calendarId);
        event.put("eventLocation", location);
        event.put("dtstart", beginTime);
        // An endTime of 0 means no end was set, so the end becomes begin plus two hours. For
        // example, a begin of 1,000,000 ms gives an end of 8,200,000 ms. The result is written
        // back to endTime, so later builds on this instance reuse it.
        if (endTime == 0) {
            Calendar c = Calendar.getInstance();
            c.setTime(new Date(beginTime));
            int hour = 2;
            c.add(Calendar.HOUR_OF_DAY, hour); // 设置为两小时的时间跨度
            endTime = c.getTime().getTime();
        }
        event.put("dtend", endTime);
        event.put("hasAlarm", hasAlarm);
        event.put("hasAttendeeData", true);
        event.put("eventStatus", 1);
        event.put("eventTimezone", timeZone);
        return event;
    }

    private ContentValues buildReminderValues(long eventId) {
        ContentValues values = new ContentValues();
        // The reminder always fires 120 minutes before the event and uses method 1.
        int minutes = 2 * 60;
        values.put("minutes", minutes);
        values.put("event_id", eventId);
        values.put("method", 1);
        return values;
    }

    /**
     * Returns 1 if an undeleted event with the same title and start already exists, or if both
     * inserts succeed. Returns 0 if either insert returns null, and -1 if no calendar row is
     * found.
     */
    public int insertEvent(EventDetailModel event) {
        Cursor eventCursor = context.getContentResolver().query(Uri.parse(CalendarUris.EVENTS_URI), null,
                "title = ? AND dtstart = ? AND deleted = 0",
                new String[]{event.getTitle(), String.valueOf(event.getBeginTime())}, null);
        if (eventCursor != null && eventCursor.moveToFirst()) {
            eventCursor.getLong(eventCursor.getColumnIndex("_id")); // 同名的不插入了
            return 1;
        }
        Cursor calCursor = context.getContentResolver().query(Uri.parse(CalendarUris.CALENDARS_URI), null, null, null, null);
        if (calCursor != null && calCursor.getCount() > 0) {
            // Only the first calendar row returned is used.
            calCursor.moveToFirst();
            String calendarId = calCursor.getString(calCursor.getColumnIndex("_id"));
            ContentValues eventValue = buildEventValues(calendarId);
            Uri eventUri = context.getContentResolver().insert(Uri.parse(CalendarUris.EVENTS_URI), eventValue);
            if (eventUri == null) return 0;
            // The new event's id is the last path segment of the returned URI, and the reminder
            // row needs it as event_id.
            long eventId = Long.parseLong(eventUri.getLastPathSegment());
            ContentValues reminderEvent = buildReminderValues(eventId);
            return context.getContentResolver().insert(Uri.parse(CalendarUris.REMINDERS_URI), reminderEvent) == null ? 0 : 1;
        } else {
            return -1;
        }
    }

    public CalendarEventInserter setTitle(String title) {
        this.title = title;
        return this;
    }

    public CalendarEventInserter setDescription(String description) {
        this.description = description;
        return this;
    }

    public CalendarEventInserter setLocation(String location) {
        this.location = location;
        return this;
    }

    public CalendarEventInserter setBeginTime(long beginTime) {
        this.beginTime = beginTime;
        return this;
    }

    public CalendarEventInserter setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public CalendarEventInserter setHasAlarm(boolean hasAlarm) {
        this.hasAlarm = hasAlarm;
        return this;
    }

    public CalendarEventInserter setAlarm(boolean hasAlarm) {
        return setHasAlarm(hasAlarm);
    }

    public int insert(EventDetailModel event) {
        return insertEvent(event);
    }

}
