/*
 * Each method returns an empty string for a null date. Other dates go to DateTimeUtils:
 * formatTimeAgo for the activity time, formatDateTime for the begin time and formatShortDate for
 * the list time.
 */
package com.jaltelin.baomingba.utils;

import java.util.Date;

/**
 * Times of the moment and invited-event lists: an activity time as "how long ago", a begin time
 * in full, a list time in short form.
 */
public class DateFormatter {

    public static String formatActTime(Date date) {
        return date == null ? "" : DateTimeUtils.formatTimeAgo(date);
    }

    public static String formatBeginTime(Date date) {
        return date == null ? "" : DateTimeUtils.formatDateTime(date);
    }

    public static String formatTime(Date date) {
        return date == null ? "" : DateTimeUtils.formatShortDate(date);
    }
}
