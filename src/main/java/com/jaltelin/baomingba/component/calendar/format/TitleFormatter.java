package com.jaltelin.baomingba.component.calendar.format;

import com.jaltelin.baomingba.component.calendar.CalendarDay;

/**
 * Interface to format a {@linkplain CalendarDay} for the title of the calendar
 */
public interface TitleFormatter {

    /**
     * Returns the text shown as the calendar title for the given day.
     */
    CharSequence format(CalendarDay day);

}
