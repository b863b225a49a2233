/*
 * Formats a CalendarDay as the calendar title: the full month name followed by the year.
 */
package com.jaltelin.baomingba.component.calendar.format;

import com.jaltelin.baomingba.component.calendar.CalendarDay;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Format a CalendarDay into a month name and year
 */
public class MonthTitleFormatter implements TitleFormatter {

    private final DateFormat monthFormat;

    public MonthTitleFormatter() {
        // The default locale is fixed when the formatter is built, so later locale changes are not
        // picked up.
        this.monthFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
    }

    @Override
    public CharSequence format(CalendarDay day) {
        return monthFormat.format(day.getDate());
    }

}
