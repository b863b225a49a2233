package com.jaltelin.baomingba.component.calendar;

import java.util.Calendar;

/**
 * Calendar helpers for the calendar views.
 */
public class CalendarDayUtils {

    public static Calendar getCalendar() {
        return Calendar.getInstance();
    }

    public static int getWeekday(Calendar calendar) {
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    public static boolean isSameMonth(CalendarDay first, CalendarDay second) {
        return first != null && second != null
                && first.getYear() == second.getYear() && first.getMonth() == second.getMonth();
    }

    public static boolean isSameMonth(Calendar first, Calendar second) {
        return isSameCalendarMonth(first, second);
    }

    public static boolean isSameCalendarMonth(Calendar first, Calendar second) {
        return first != null && second != null
                && first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.MONTH) == second.get(Calendar.MONTH);
    }

    public static boolean isSameCalendarDay(Calendar first, Calendar second) {
        return isSameCalendarMonth(first, second)
                && first.get(Calendar.DAY_OF_MONTH) == second.get(Calendar.DAY_OF_MONTH);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return isSameCalendarDay(first, second);
    }
}
