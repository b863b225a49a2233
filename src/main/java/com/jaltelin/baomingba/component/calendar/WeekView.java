/*
 * Reuses MonthView's grid building with one row that starts at the week containing weekDay.
 */
package com.jaltelin.baomingba.component.calendar;

import android.annotation.SuppressLint;

import java.util.Calendar;

/**
 * The single week that contains the given day.
 */
@SuppressLint("ViewConstructor")
public class WeekView extends MonthView {
    private final CalendarDay weekDay;

    public WeekView(MaterialCalendarView mcv, CalendarDay day, int firstDayOfWeek) {
        super(mcv, day, firstDayOfWeek);
        this.weekDay = day;
        // The super constructor already built the grid before weekDay was set, falling back to
        // month through the null check in firstShownDay. This rebuild uses weekDay.
        buildDays();
    }

    @Override
    protected Calendar firstShownDay() {
        Calendar calendar = (weekDay != null ? weekDay : month).getCalendar();
        int offset = (CalendarDayUtils.getWeekday(calendar) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DATE, -offset);
        return calendar;
    }

    @Override
    protected int rowCount() {
        return 1;
    }
}
