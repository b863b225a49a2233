/*
 * Callback given the calendar widget and the day that was clicked.
 */
package com.jaltelin.baomingba.component.calendar;

public interface DateClickListener {
    void onDateClicked(MaterialCalendarView widget, CalendarDay day);
}
