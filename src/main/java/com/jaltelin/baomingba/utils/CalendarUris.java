/*
 * Content URI strings for the calendars, events and reminders tables of the Android calendar
 * provider, for use with a ContentResolver.
 */
package com.jaltelin.baomingba.utils;

/**
 * Tables of the system calendar provider.
 */
public class CalendarUris {
    public static final String CALENDARS_URI = "content://com.android.calendar/calendars";
    public static final String EVENTS_URI = "content://com.android.calendar/events";
    public static final String REMINDERS_URI = "content://com.android.calendar/reminders";
}
