/*
 * Turns a CalendarDay into text, and DEFAULT shows the day-of-month number.
 */
package com.jaltelin.baomingba.component.calendar.format;

import com.jaltelin.baomingba.component.calendar.CalendarDay;

public interface DayFormatter {

    DayFormatter DEFAULT = new DayNumberFormatter();

    String format(CalendarDay day);

}
