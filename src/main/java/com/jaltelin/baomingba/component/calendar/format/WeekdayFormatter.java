package com.jaltelin.baomingba.component.calendar.format;

import com.jaltelin.baomingba.component.calendar.CalendarDayUtils;

/**
 * Interface to format day of week for display in the weekday header
 */
public interface WeekdayFormatter {

    /**
     * A single shared instance, created when the interface is initialised and used by every
     * WeekdayView.
     */
    WeekdayFormatter DEFAULT = new DefaultWeekdayFormatter(CalendarDayUtils.getCalendar());

    CharSequence format(int dayOfWeek);

}
