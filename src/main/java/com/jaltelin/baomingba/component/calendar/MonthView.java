/*
 * Builds a grid of DayView cells, one horizontal row of seven per week, starting from
 * firstShownDay for rowCount rows. After any change, updateDays works out each cell's visibility,
 * enabled state, mark and selection from this view's fields. Setters that only change state call
 * updateDays; a change to the grid's start calls buildDays, which rebuilds the cells and then
 * updates them.
 */
package com.jaltelin.baomingba.component.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Set;

/**
 * The days of one month as rows of seven, starting on firstDayOfWeek. Days of the neighbouring
 * months fill the first and last row; showOtherDates 0 leaves them blank. With dynamic row count
 * on, only the weeks the month touches are shown, otherwise always six.
 */
@SuppressLint("ViewConstructor")
public class MonthView extends LinearLayout {
    protected final MaterialCalendarView mcv;
    protected final CalendarDay month;
    protected int firstDayOfWeek;
    protected final List<DayView> dayViews = new ArrayList<DayView>();
    /**
     * Days that get the mark dot. The given set is kept as it is, not copied, so later changes by
     * the caller show on the next update.
     */
    private Set<CalendarDay> enabledDays = Collections.emptySet();
    private int showOtherDates;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private boolean selectionEnabled = true;
    private CalendarDay selectedDate;

    public MonthView(MaterialCalendarView mcv, CalendarDay month, int firstDayOfWeek) {
        super(mcv.getContext());
        this.mcv = mcv;
        this.month = month;
        this.firstDayOfWeek = firstDayOfWeek;
        setOrientation(VERTICAL);
        buildDays();
    }

    /**
     * The first day shown: the start of the week the first of the month falls in.
     */
    protected Calendar firstShownDay() {
        Calendar calendar = CalendarDay.from(month.getYear(), month.getMonth(), 1).getCalendar();
        // Adding 7 before % keeps offset in 0..6 when the weekday comes before firstDayOfWeek, for
        // example (1 - 2 + 7) % 7 = 6 days back.
        int offset = (CalendarDayUtils.getWeekday(calendar) - firstDayOfWeek + 7) % 7;
        calendar.add(Calendar.DATE, -offset);
        return calendar;
    }

    protected int rowCount() {
        if (!mcv.isDynamicRowCountEnabled()) {
            return 6;
        }
        Calendar first = CalendarDay.from(month.getYear(), month.getMonth(), 1).getCalendar();
        int offset = (CalendarDayUtils.getWeekday(first) - firstDayOfWeek + 7) % 7;
        int days = first.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Cells used, divided by 7 and rounded up. Offset 5 with 31 days gives (5 + 31 + 6) / 7 =
        // 6 rows; offset 0 with 28 days gives 4.
        return (offset + days + 6) / 7;
    }

    protected void buildDays() {
        removeAllViews();
        dayViews.clear();
        Context context = getContext();
        Calendar calendar = firstShownDay();
        int rows = rowCount();
        for (int row = 0; row < rows; row++) {
            LinearLayout week = new LinearLayout(context);
            week.setOrientation(HORIZONTAL);
            for (int i = 0; i < 7; i++) {
                DayView dayView = new DayView(context, CalendarDay.from(calendar), mcv);
                dayViews.add(dayView);
                // Width 0 with weight 1 splits each week row evenly into seven cells of tile
                // height.
                week.addView(dayView, new LayoutParams(0, mcv.getTileHeight(), 1f));
                // The calendar runs on across rows and past the month's end, so trailing cells
                // hold the next month's days.
                calendar.add(Calendar.DATE, 1);
            }
            addView(week, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // New DayViews have no state until updateDays runs.
        updateDays();
    }

    protected void updateDays() {
        for (DayView dayView : dayViews) {
            CalendarDay day = dayView.getDay();
            boolean inMonth = day.getMonth() == month.getMonth() && day.getYear() == month.getYear();
            boolean inRange = day.isInRange(minimumDate, maximumDate);
            // Other-month days are visible only when showOtherDates is not 0, and they are never
            // enabled, so they cannot be tapped.
            dayView.setState(inMonth || showOtherDates != 0, inMonth && inRange,
                    enabledDays.contains(day), day.equals(selectedDate), selectionEnabled);
        }
    }

    public void setEnabledDays(Set<CalendarDay> enabledDays) {
        // Null becomes the empty set so that contains in updateDays always has a set to query.
        this.enabledDays = enabledDays != null ? enabledDays : Collections.<CalendarDay>emptySet();
        updateDays();
    }

    public void setShowOtherDates(int mode) {
        this.showOtherDates = mode;
        updateDays();
    }

    public void setMinimumDate(CalendarDay minimumDate) {
        this.minimumDate = minimumDate;
        updateDays();
    }

    public void setMaximumDate(CalendarDay maximumDate) {
        this.maximumDate = maximumDate;
        updateDays();
    }

    public void setFirstDayOfWeek(int firstDayOfWeek) {
        this.firstDayOfWeek = firstDayOfWeek;
        // The grid's start changes, so the cells are rebuilt rather than just restyled.
        buildDays();
    }

    public void setSelectionEnabled(boolean selectionEnabled) {
        this.selectionEnabled = selectionEnabled;
        updateDays();
    }

    public void setSelectedDate(CalendarDay selectedDate) {
        this.selectedDate = selectedDate;
        updateDays();
    }
}
