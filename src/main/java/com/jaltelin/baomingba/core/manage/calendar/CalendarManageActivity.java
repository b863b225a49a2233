/*
 * Shows one month of event items in a calendar, with a list below it for the selected day.
 * onCreate binds the views, takes the calendar's current date as currentDay and asks
 * CalendarPresenter to load that month. The presenter answers through showEvents or showError, and
 * replies for any month other than currentDay's are dropped. showEvents stores a map from day of
 * month to items, marks those days, settles selectedDay, and refreshList fills EventListAdapter
 * from that day's entry. The loading view, the list and the empty view share one area, and
 * showLoading, showList and updateEmptyView switch between them.
 */
package com.jaltelin.baomingba.core.manage.calendar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaltelin.baomingba.BMBBaseActivity;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.calendar.CalendarDay;
import com.jaltelin.baomingba.component.calendar.CalendarDayUtils;
import com.jaltelin.baomingba.component.calendar.MaterialCalendarView;
import com.jaltelin.baomingba.component.calendar.OnDateChangedListener;
import com.jaltelin.baomingba.component.calendar.OnDateSelectedListener;
import com.jaltelin.baomingba.component.customView.BMBLoadingView;
import com.jaltelin.baomingba.core.manage.EventManageActivity;
import com.jaltelin.baomingba.core.manage.invited.InvitedEventActivity;
import com.jaltelin.baomingba.data.db.schema.EventItem;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class CalendarManageActivity extends BMBBaseActivity implements
        AdapterView.OnItemClickListener,
        OnDateSelectedListener,
        OnDateChangedListener,
        CalendarView {

    CalendarPresenter presenter;
    EventListAdapter adapter;
    /**
     * This is the day whose month is displayed and loaded. It is set in onCreate and on each month
     * change, and it is compared against presenter replies to drop stale ones.
     */
    CalendarDay currentDay;
    /**
     * This is the day whose items the list shows; only its day of month is used as the key into
     * events.
     */
    private CalendarDay selectedDay;

    @Bind(R.id.calendarView)
    MaterialCalendarView mCalendarView;

    @Bind(R.id.list)
    ListView mListView;

    @Bind(R.id.calendar_month)
    TextView mCalendarMonth;

    @Bind(R.id.menu_today)
    TextView mTodayMenu;

    @Bind(R.id.loading_view)
    BMBLoadingView mLoadingView;

    @Bind(R.id.empty_view)
    View mEmptyView;

    /**
     * Holds the loaded month's items keyed by day of month and stays null until the first
     * showEvents.
     */
    private Map<Integer, List<EventItem>> events;

    /**
     * Opens the screen with a slide-in animation; onBackPressed plays the matching slide-out.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, CalendarManageActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.left_slide_in, R.anim.anim_still);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarNoTitle(true);
        setActionBarNoHomeUp(true);
        setContentView(R.layout.activity_calendar_manage);
        // The views must be bound here, before the listener, adapter and label setup below uses
        // them.
        ButterKnife.bind(this);

        mCalendarView.setOnMonthChangedListener(this);
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setDynamicRowCountEnabled(true);
        adapter = new EventListAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        currentDay = mCalendarView.getCurrentDate();
        mCalendarMonth.setText(DateTimeUtils.formatWithPattern(currentDay.getDate(), "yyyy\u5e74MM\u6708"));
        presenter = new CalendarPresenter(this);
        setPresenter(presenter);
        // Loading is shown before the request so that showList or showError has a loading view to
        // replace when the reply arrives.
        showLoading();
        presenter.loadMonth(currentDay);
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.left_slide_out);
    }


    /**
     * This is reached through the month-changed listener registered in onCreate. The new date
     * becomes currentDay and the label is rewritten. The today button is enabled only when this
     * month differs from today's, and the month is requested again.
     */
    @Override
    public void onDateClicked(MaterialCalendarView widget, CalendarDay date) {
        currentDay = date;
        mCalendarMonth.setText(DateTimeUtils.formatWithPattern(currentDay.getDate(), "yyyy\u5e74MM\u6708"));
        mTodayMenu.setEnabled(!CalendarDayUtils.isSameCalendarMonth(date.getCalendar(), Calendar.getInstance()));
        showLoading();
        presenter.loadMonth(date);
    }

    /**
     * If today's month is already shown, today is selected and the list is rebuilt from the stored
     * map without a reload. Otherwise the calendar is only moved to today, and nothing is loaded
     * or selected here.
     */
    @OnClick(R.id.menu_today)
    public void onSwitchToTodayMonth() {
        CalendarDay today = CalendarDay.today();
        if (CalendarDayUtils.isSameMonth(today, currentDay)) {
            mTodayMenu.setEnabled(false);
            selectedDay = today;
            mCalendarView.setSelectedDate(selectedDay);
            refreshList();
        } else {
            mCalendarView.setCurrentDate(CalendarDay.today(), false);
        }
    }

    /**
     * This switch acts only when the loading view is not yet visible. The list becomes INVISIBLE
     * rather than GONE, so it keeps its place in the layout.
     */
    private void showLoading() {
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            mListView.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The check is keyed on the list's visibility. After showLoading the list is INVISIBLE, so
     * this call hides the loading and empty views and reveals the list.
     */
    private void showList() {
        if (mListView.getVisibility() != View.VISIBLE) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses between the list and the empty view from the adapter's item count. The loading view
     * is left as it is.
     */
    private void updateEmptyView() {
        if (adapter.getCount() > 0) {
            if (mListView.getVisibility() != View.VISIBLE) {
                mEmptyView.setVisibility(View.GONE);
                mListView.setVisibility(View.VISIBLE);
            }
        } else {
            if (mEmptyView.getVisibility() != View.VISIBLE) {
                mEmptyView.setVisibility(View.VISIBLE);
                mListView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.menu_close)
    public void onMenuClose() {
        onBackPressed();
    }

    @OnClick(R.id.calendar_month)
    public void showMonthChooser() {
        openMonthPicker();
    }

    /**
     * Opens a year-month picker spanning 1900 to 2050, preset to currentDay's month, with the
     * clean button hidden and cancel shown.
     */
    private void openMonthPicker() {
        Date currentDate = currentDay.getDate();
        DatePicker picker = new DatePicker(this, DatePicker.Mode.YEAR_MONTH);
        picker.setRange(1900, 2050);
        picker.setTextSize(16);
        picker.setCleanVisible(false);
        picker.setCancelVisible(true);
        // Date.getYear counts from 1900 and getMonth counts from 0, so both values are shifted; a
        // month index of 0 is passed as month 1.
        picker.setSelectedItem(currentDate.getYear() + 1900, currentDate.getMonth() + 1);
        picker.setOnDatePickListener(new CalendarMonthPickListener(this));
        picker.show();
    }

    /**
     * A reply for a month other than currentDay's is ignored, so a slow answer for a month already
     * left cannot replace what is on screen. markEventDays runs before refreshList because it
     * settles selectedDay, which refreshList reads.
     */
    @Override
    public void showEvents(Map<Integer, List<EventItem>> events, CalendarDay day) {
        if (CalendarDayUtils.isSameMonth(day, currentDay)) {
            showList();
            this.events = events;
            markEventDays(events, day);
            refreshList();
        }
    }

    /**
     * Looks up the stored list for selectedDay's day of month. A null map and a day with no entry
     * both lead to an empty list, which updateEmptyView turns into the empty view.
     */
    private void refreshList() {
        int selectedDay = this.selectedDay.getDay();
        if (events != null) {
            List<EventItem> dayEvents = this.events.get(selectedDay);
            if (dayEvents != null) {
                adapter.resetData(dayEvents);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                return;
            }
        }
        adapter.resetData(new ArrayList<EventItem>());
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Marks each key of the map as a day in day's year and month, then picks the day to select.
     * For example, if days 5 and 12 hold items, the month is not today's and no earlier selection
     * lies in it, both days are marked and the first entry under CalendarDayComparator is
     * selected. If it is today's month, today is selected even when it has no items. With a null
     * or empty map nothing is marked and day itself is the candidate.
     */
    private void markEventDays(Map<Integer, List<EventItem>> events, CalendarDay day) {
        TreeSet<CalendarDay> markDates = new TreeSet<>(new CalendarDayComparator(this));
        CalendarDay toBeSelected = day;
        if (events != null && events.size() > 0 && events.size() > 0) {
            for (Integer e : events.keySet()) {
                CalendarDay date = CalendarDay.from(day.getYear(), day.getMonth(), e);
                markDates.add(date);
            }
            if (CalendarDayUtils.isSameMonth(day, CalendarDay.today())) {
                toBeSelected = CalendarDay.today();
            } else {
                toBeSelected = markDates.first();
            }
        }

        // keep the previous selection when it lies in the loaded month
        if (selectedDay != null && CalendarDayUtils.isSameMonth(this.selectedDay, day)) {
            toBeSelected = selectedDay;
        }
        mCalendarView.setMarkedDates(markDates, day);
        // setSelectedDate is called only when the chosen day differs from the current selection.
        if (!toBeSelected.equals(selectedDay)) {
            selectedDay = toBeSelected;
            mCalendarView.setSelectedDate(selectedDay);
        }
    }


    /**
     * The error text is not used. For the shown month, the loading view is only swapped for the
     * list, and the earlier list content and marks stay.
     */
    @Override
    public void showError(CalendarDay day, String error) {
        if (CalendarDayUtils.isSameMonth(day, currentDay)) {
            showList();
        }
    }

    /**
     * Gives the presenter currentDay, the day used for the last month load.
     */
    @Override
    public CalendarDay getSelectedDay() {
        return currentDay;
    }

    /**
     * Only a selection that carries a date counts. The today button is disabled when that date is
     * today, and the list is rebuilt from the stored map without a reload.
     */
    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        if (selected && date != null) {
            if (CalendarDayUtils.isSameCalendarDay(date.getCalendar(), Calendar.getInstance())) {
                mTodayMenu.setEnabled(false);
            } else {
                mTodayMenu.setEnabled(true);
            }
            selectedDay = date;
            refreshList();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        EventItem eventItem = adapter.getItem(position);
        // Role 1 opens the manage screen as organizer. Role 4 opens the invited-events screen
        // without passing the item. Every other role opens the manage screen as non-organizer.
        switch (eventItem.getActivityRole()) {
            case 1:
                openEventDetail(eventItem, true);
                break;
            case 4:
                startActivity(new Intent(this, InvitedEventActivity.class));
                break;
            default:
                openEventDetail(eventItem, false);
                break;
        }
    }

    /**
     * The event id and the organizer flag always go into the intent; the latest message text is
     * added only when both the message object and its text are present.
     */
    private void openEventDetail(EventItem eventItem, boolean isOrganizer) {
        Intent intent = new Intent(this, EventManageActivity.class);
        intent.putExtra("INTENT_ORGRANIZER", isOrganizer);
        intent.putExtra("INTENT_EVENT_ID", eventItem.getEventId());
        if (eventItem.getLatestMsg() != null && eventItem.getLatestMsg().getMessage() != null) {
            intent.putExtra("INTENT_LAST_MSG", eventItem.getLatestMsg().getMessage());
        }
        startActivity(intent);
    }
}
