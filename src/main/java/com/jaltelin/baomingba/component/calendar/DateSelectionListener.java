package com.jaltelin.baomingba.component.calendar;

/**
 * Interface to allow the calendar to notify a listener when a the selected date changes
 */
public interface DateSelectionListener {

    /**
     * @param widget      the calendar observing selections
     * @param date        the selected date
     * @param selected true if the day is selected
     */
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}
