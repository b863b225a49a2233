/*
 * Formats a CalendarDay's date as its day of month.
 */
package com.jaltelin.baomingba.component.calendar.format;

import com.jaltelin.baomingba.component.calendar.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Format a day number into a human readable format
 */
public class DayNumberFormatter implements DayFormatter {

    private final DateFormat dayFormat;

    public DayNumberFormatter() {
        // Pattern "d" prints the day of month without zero padding, in the default locale captured
        // when the formatter is built.
        this.dayFormat = new SimpleDateFormat("d", Locale.getDefault());
    }

    @Override
    public String format(CalendarDay day) {
        return dayFormat.format(day.getDate());
    }

}
