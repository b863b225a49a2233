/*
 * Sorts CalendarDay values from earliest to latest for the goods order calendar, casting the raw
 * Comparator arguments to CalendarDay.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;

class GoodsOrderDayComparator implements java.util.Comparator {
    final GoodsOrderCalendarActivity activity;

	GoodsOrderDayComparator(GoodsOrderCalendarActivity $Activity) {
		activity = $Activity;
	}

    @Override public int compare(Object first, Object second) {
        return compareDays((CalendarDay)first, (CalendarDay)second);
    }

    public int compareDays(CalendarDay left, CalendarDay right) {
        // Days that are neither before nor after each other compare as equal and give 0.
        return (left.isBefore(right)) ? -1 : ((left.isAfter(right)) ? 1 : 0);
    }
}
