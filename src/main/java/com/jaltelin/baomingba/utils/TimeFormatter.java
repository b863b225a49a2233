/*
 * Turns a message date into relative "time ago" text; a null date gives an empty string.
 */
package com.jaltelin.baomingba.utils;

import java.util.Date;

/**
 * Time of an event message: "how long ago" it was created.
 */
public class TimeFormatter {

    public static String formatTime(Date date) {
        return date == null ? "" : DateTimeUtils.formatTimeAgo(date);
    }
}
