/*
 * Date helpers for the pickers; parseDate tries its patterns from longest to shortest and returns
 * the first that parses.
 */
package com.jaltelin.infrastructure.pickers.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期工具：补零、每月天数、解析选择器给出的日期文字。
 */
public class DateUtils {

    /**
     * Two digits at least: 5 gives "05", 12 gives "12".
     */
    public static String fillZero(int number) {
        return number < 10 ? "0" + number : String.valueOf(number);
    }

    /**
     * Days in the month, month counted from 1.
     */
    public static int calculateDaysInMonth(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months count from 0, hence month - 1; after clear(), day 1 and the given year
        // and month alone decide the answer, so month 2 of a leap year gives 29.
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" (what DateTimePicker gives), falling back to "yyyy-MM-dd HH:mm"
     * and "yyyy-MM-dd". Returns null for text none of them fits.
     */
    public static Date parseDate(String text) {
        // Longest first: SimpleDateFormat.parse(String) ignores text after a match, so a date-only
        // pattern tried first would accept the full text and drop its time.
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            Date date = parseDate(text, pattern);
            if (date != null) {
                return date;
            }
        }
        return null;
    }

    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
