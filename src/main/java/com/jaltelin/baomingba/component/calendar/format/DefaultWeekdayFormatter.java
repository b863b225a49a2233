/*
 * Maps a day-of-week number to a fixed label taken from a built-in table.
 */
package com.jaltelin.baomingba.component.calendar.format;

import com.jaltelin.baomingba.component.calendar.CalendarDayUtils;

import java.util.Calendar;

/**
 * Default WeekdayFormatter
 */
public class DefaultWeekdayFormatter implements WeekdayFormatter {

    /**
     * Index 0 is filler, so indexes 1 to 7 line up with Calendar.SUNDAY through Calendar.SATURDAY.
     */
    private String[] weekdayNames = new String[]{"", "\u65e5", "\u4e00", "\u4e8c", "\u4e09", "\u56db", "\u4e94", "\u516d"};
    private final Calendar calendar;

    public DefaultWeekdayFormatter(Calendar calendar) {
        this.calendar = calendar;
    }

    public DefaultWeekdayFormatter() {
        this(CalendarDayUtils.getCalendar());
    }

    /**
     * @see com.jaltelin.baomingba.component.calendar.format.WeekdayFormatter#format(int)
     */
    @Override
    public CharSequence format(int dayOfWeek) {
        // A value at or past the table length yields an empty string instead of throwing.
        return dayOfWeek < weekdayNames.length ? weekdayNames[dayOfWeek] : "";
    }

}
