/*
 * Holds a month view and a week view for the same month, stacked in one FrameLayout, and shows one
 * at a time by switching visibility. The constructor builds both views from the same widget, month
 * and first day of week. Enabled days and the selected date go to both views. The other setters
 * store the value and pass it to the month view only.
 */
package com.jaltelin.baomingba.component.calendar;

import android.widget.FrameLayout;

import java.util.Set;

/**
 * Displays one page of the calendar, either as a month view or as a week view
 */
public class CalendarPageView extends FrameLayout {

    /**
     * Package-private, so code elsewhere in this package can reach the child views directly.
     */
    WeekView weekView;
    MonthView monthView;

    private final CalendarDay currentMonth;
    private int firstDayOfWeek;

    private boolean selectionEnabled;
    private boolean weekMode;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private int showOtherDates;

    public CalendarPageView(MaterialCalendarView mcv, CalendarDay currentMonth,int firstDayOfWeek,boolean weekMode) {
        super(mcv.getContext());

        this.currentMonth = currentMonth;
        this.firstDayOfWeek = firstDayOfWeek;
        this.weekMode = weekMode;

        monthView = new MonthView(mcv, currentMonth,firstDayOfWeek);
        weekView = new WeekView(mcv,currentMonth,firstDayOfWeek);

        // Both children stay attached, and switching modes only changes visibility, so neither
        // view is rebuilt.
        addView(monthView);
        addView(weekView);

        if(weekMode){
            monthView.setVisibility(GONE);
            weekView.setVisibility(VISIBLE);
        }else{
            monthView.setVisibility(VISIBLE);
            weekView.setVisibility(GONE);
        }
    }

    public void showMonthView(){
        monthView.setVisibility(VISIBLE);
        weekView.setVisibility(GONE);
    }

    public void showWeekView(){
        monthView.setVisibility(GONE);
        weekView.setVisibility(VISIBLE);
    }

    /**
     * Both views get the same set, so switching modes keeps the same days enabled.
     */
    public void setEnabledDays(Set<CalendarDay> enabledDays){
        monthView.setEnabledDays(enabledDays);
        weekView.setEnabledDays(enabledDays);
    }

    public CalendarDay getCurrentMonth() {
        return currentMonth;
    }

    public void setShowOtherDates(int mode) {
        this.showOtherDates = mode;
        monthView.setShowOtherDates(mode);
    }

    public void setMinimumDate(CalendarDay calendarDay) {
        this.minimumDate = calendarDay;
        monthView.setMinimumDate(calendarDay);
    }

    public void setMaximumDate(CalendarDay calendarDay) {
        this.maximumDate = calendarDay;
        monthView.setMaximumDate(calendarDay);
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        monthView.setFirstDayOfWeek(firstDayOfWeek);
    }

    public void setSelectionEnabled(boolean enabled){
        this.selectionEnabled = enabled;
        monthView.setSelectionEnabled(enabled);
    }

    /**
     * Sent to both views so a selection survives a switch between month and week mode.
     */
    public void setSelectedDate(CalendarDay calendarDay) {
        this.selectedDate = calendarDay;
        monthView.setSelectedDate(calendarDay);
        weekView.setSelectedDate(calendarDay);
    }
}
