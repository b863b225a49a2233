/*
 * Shows a month calendar with a header label and a today shortcut, and reports day selections to a
 * CalendarEventsListener delegate. The view registers itself with the calendar widget for its
 * callbacks. A clicked date becomes currentDay and refreshes the label, while a selected date
 * becomes selectedDay and pushes that day's events, looked up by day of month in the map given to
 * setEventsByDay. The label opens a year-month picker and the today menu jumps back to today, with
 * these paths toggling the today menu's enabled state.
 */
package com.jaltelin.baomingba.core.friends;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.component.calendar.CalendarDayUtils;
import com.jaltelin.baomingba.component.calendar.DateClickListener;
import com.jaltelin.baomingba.component.calendar.DateSelectionListener;
import com.jaltelin.baomingba.component.calendar.MaterialCalendarView;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class HomepageCalendarView extends FrameLayout implements DateSelectionListener, DateClickListener {
    @Bind(R.id.calendarView)
    MaterialCalendarView mCalendarView;
    @Bind(R.id.calendar_month)
    TextView mCalendarMonth;
    @Bind(R.id.menu_today)
    TextView mTodayMenu;

    /**
     * currentDay drives the header label, the picker's starting month and the today check; it
     * starts at the widget's current date.
     */
    CalendarDay currentDay;
    /**
     * Looked up with the selected day's day of month, so the keys carry no month or year.
     */
    private Map<Integer, List<EventItem>> eventsByDay;
    private CalendarDay selectedDay;
    private HomePageActivity activity;

    private CalendarEventsListener delegate;

    public HomepageCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomepageCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // activity is set only when the view is inflated into a HomePageActivity; the month picker
        // uses it as its context.
        if (context instanceof HomePageActivity) {
            activity = (HomePageActivity) context;
        }
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.homepage_calendar, this, true);
        ButterKnife.bind(this);

        mCalendarView.setOnMonthChangedListener(this);
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setDynamicRowCountEnabled(true);
        currentDay = mCalendarView.getCurrentDate();
        mCalendarMonth.setText(DateTimeUtils.formatWithPattern(currentDay.getDate(), "yyyy年MM月"));
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // Deselections and null dates are ignored; the today menu is disabled only while today
        // itself is the selected day.
        if (selected && null != date) {
            if (CalendarDayUtils.isSameDay(date.getCalendar(), Calendar.getInstance())) {
                mTodayMenu.setEnabled(false);
            } else {
                mTodayMenu.setEnabled(true);
            }

            selectedDay = date;
            updateEvents();
        }
    }

    @Override
    public void onDateClicked(MaterialCalendarView widget, CalendarDay date) {
        currentDay = date;

        mCalendarMonth.setText(DateTimeUtils.formatWithPattern(currentDay.getDate(), "yyyy年MM月"));
        // Here the rule is per month: the today menu stays enabled whenever the clicked date lies
        // outside today's month.
        mTodayMenu.setEnabled(!CalendarDayUtils.isSameMonth(date.getCalendar(), Calendar.getInstance()));
        if (delegate != null)
            delegate.onDaySelected(currentDay);
    }

    private void updateEvents() {
        int day = selectedDay.getDay();
        List<EventItem> events = null;
        if (eventsByDay != null) {
            events = eventsByDay.get(day);
        }
        // A day with no entry, or no map set yet, yields an empty list, so the delegate never
        // receives null.
        if (events == null) {
            events = new ArrayList<>();
        }

        if (delegate != null) {
            delegate.showDayEvents(events);
        }
    }

    public void setDelegate(CalendarEventsListener delegate) {
        this.delegate = delegate;
    }

    public void setEventsByDay(Map<Integer, List<EventItem>> eventsByDay) {
        this.eventsByDay = eventsByDay;
    }

    //show dialog
    private void showMonthPicker() {
        // Date.getYear counts from 1900 and getMonth from 0, hence the +1900 and +1 below. A date
        // whose getYear is 124 and getMonth is 4 preselects 2024 and 5.
        Date date = currentDay.getDate();

        DatePicker picker = new DatePicker(activity, DatePicker.Mode.YEAR_MONTH);
        picker.setRange(1900, 2050);
        picker.setTextSize(16);
        picker.setCleanVisible(false);
        picker.setCancelVisible(true);
        picker.setSelectedItem(date.getYear() + 1900, date.getMonth() + 1);
        picker.setOnDatePickListener(new YearMonthPickListener(this));
        picker.show();
    }

    @OnClick(R.id.menu_close)
    public void onMenuClose() {
    }

    @OnClick(R.id.calendar_month)
    public void showMonthChooser() {
        showMonthPicker();
    }

    /**
     * If today's month is already shown, today is selected and its events are pushed. Otherwise
     * the calendar only moves to today's month.
     */
    @OnClick(R.id.menu_today)
    public void onSwitchToTodayMonth() {
        CalendarDay day = CalendarDay.today();
        // Compared with currentDay, which only initView and onDateClicked update.
        if (CalendarDayUtils.isSameMonth(day, currentDay)) {
            mTodayMenu.setEnabled(false);

            selectedDay = day;
            mCalendarView.setSelectedDate(selectedDay);
            updateEvents();
        } else {
            // This branch leaves selectedDay and the shown events unchanged.
            mCalendarView.setCurrentDate(CalendarDay.today(), false);
        }
    }
}
