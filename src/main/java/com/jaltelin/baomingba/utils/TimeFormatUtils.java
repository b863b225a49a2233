package com.jaltelin.baomingba.utils;

/**
 * Another name for DateUtils2; its static methods are DateUtils2's.
 */
public class TimeFormatUtils extends DateUtils2 {
}
