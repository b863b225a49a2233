/*
 * Applies a year and month picked in a DatePicker to the calendar management screen. The strings
 * are joined as year-month, parsed into a Calendar, and compared with the activity's current day.
 * Only when the month differs does it replace currentDay, move the calendar view without
 * animation, retitle the month label and update the today menu.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.component.calendar.CalendarDayUtils;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class CalendarMonthPickListener implements DatePicker.OnYearMonthPickListener {
	final CalendarManageActivity activity;

	CalendarMonthPickListener(CalendarManageActivity $Activity) {
		activity = $Activity;
	}

	@Override
	public void onDatePicked(String year, String month) {
		Date date = DateUtils.parseDate(year + "-" + month, "yyyy-MM");
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// Picking the month already shown changes nothing.
		if (!CalendarDayUtils.isSameMonth(cal, activity.currentDay.getCalendar())) {
			activity.currentDay = CalendarDay.from(cal);
			activity.mCalendarView.setCurrentDate(activity.currentDay, false);
			activity.mCalendarMonth.setText(DateTimeUtils.formatWithPattern(activity.currentDay.getDate(), "yyyy年MM月"));
			// The today menu is enabled only while the shown month is not the present month.
			if (CalendarDayUtils.isSameMonth(activity.currentDay, CalendarDay.from(Calendar.getInstance()))) {
				activity.mTodayMenu.setEnabled(false);
			} else {
				activity.mTodayMenu.setEnabled(true);
			}
		}
	}

	@Override
	public void onDateClear() {
	}
}
