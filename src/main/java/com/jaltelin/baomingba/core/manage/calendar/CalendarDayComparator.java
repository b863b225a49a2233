/*
 * Sorts CalendarDay values from earliest to latest, casting the raw Comparator arguments to
 * CalendarDay and ranking them with isBefore and isAfter.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;

class CalendarDayComparator implements java.util.Comparator {
	final CalendarManageActivity activity;

	CalendarDayComparator(CalendarManageActivity $Activity) {
		activity = $Activity;
	}

	@Override
	public int compare(Object first, Object second) {
		return compareDays((CalendarDay)first, (CalendarDay)second);
	}

	public int compareDays(CalendarDay left, CalendarDay right) {
		// Days that are neither before nor after each other compare as equal and give 0.
		return (left.isBefore(right)) ? -1 : ((left.isAfter(right)) ? 1 : 0);
	}
}
