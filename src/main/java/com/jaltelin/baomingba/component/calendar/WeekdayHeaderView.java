/*
 * Horizontal header row of seven equal-width WeekdayView labels, built once in the constructor and
 * starting from firstDayOfWeek.
 */
package com.jaltelin.baomingba.component.calendar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;

/**
 * Displays a weekday label at the top of a MaterialCalendarView
 *
 * @see MaterialCalendarView
 */
public class WeekdayHeaderView extends LinearLayout {

    private int firstDayOfWeek = Calendar.SUNDAY;

    public WeekdayHeaderView(Context context) {
        super(context);
        populateWeekdays();
    }

    private void populateWeekdays() {
        final Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(firstDayOfWeek);

        // Moves the calendar to the first day of the week. If getWeekday gives 4 and
        // firstDayOfWeek is 1, the date moves back 3 days.
        int currentDay = CalendarDayUtils.getWeekday(calendar);
        calendar.add(Calendar.DATE, firstDayOfWeek - currentDay);

        for (int i = 0; i < 7; i++) {
            int dow = CalendarDayUtils.getWeekday(calendar);
            WeekdayView weekdayView = new WeekdayView(getContext(), dow);
            // Zero width with weight 1 splits the row evenly among the seven labels.
            LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
            params.weight = 1;
            addView(weekdayView, params);
            calendar.add(Calendar.DATE, 1);
        }

    }

}
