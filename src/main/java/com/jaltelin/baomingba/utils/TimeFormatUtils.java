package com.jaltelin.baomingba.utils;

/**
 * Another name for DateTimeUtils; its static methods are DateTimeUtils's.
 */
public class TimeFormatUtils extends DateTimeUtils {
}
