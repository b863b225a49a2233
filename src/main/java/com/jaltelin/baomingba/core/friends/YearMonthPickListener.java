/*
 * Receives a year and month picked in a DatePicker and moves the calendar view to that month. It
 * writes straight into the view's currentDay, calendar widget, month label and today menu. Picking
 * the month already shown changes nothing.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.component.calendar.CalendarDayUtils;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class YearMonthPickListener implements DatePicker.OnYearMonthPickListener {
  final HomepageCalendarView view;

  YearMonthPickListener(HomepageCalendarView view) {
    this.view = view;
  }

  @Override
  public void onDatePicked(String year, String month) {
    // The year and month strings are joined with a dash to match the yyyy-MM pattern.
    Date date = DateUtils.parseDate(year + "-" + month, "yyyy-MM");
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    if (!CalendarDayUtils.isSameMonth(calendar, view.currentDay.getCalendar())) {
      // currentDay must change before the widget and label are updated, because both read it.
      view.currentDay = CalendarDay.from(calendar);
      view.mCalendarView.setCurrentDate(view.currentDay, false);
      // The header shows the new month with the pattern yyyy年MM月.
      view
          .mCalendarMonth
          .setText(DateTimeUtils.formatWithPattern(view.currentDay.getDate(), "yyyy年MM月"));

      // The "today" menu is only useful while another month is shown
      if (CalendarDayUtils.isSameMonth(view.currentDay, CalendarDay.from(Calendar.getInstance()))) {
        view.mTodayMenu.setEnabled(false);
      } else {
        view.mTodayMenu.setEnabled(true);
      }
    }
  }

  @Override
  public void onDateClear() {
    // Nothing to do
  }
}
