/*
 * Shows one month of goods orders in a calendar, with a list below it for the selected day.
 * onCreate binds the views, takes the calendar's current date as currentDay and asks
 * GoodsOrderCalendarPresenter for that month. Replies come back through showDayOrders or
 * showDayDetail and are ignored unless they match currentDay's month. The order map is keyed by
 * day of month and drives both the calendar marks and the list. This screen is opened for a
 * result, always returns RESULT_OK, and reloads its month when an order detail it opened returns
 * RESULT_OK.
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
import com.jaltelin.baomingba.core.discover.recommend.GoodsOrderDetailActivity;
import com.jaltelin.baomingba.model.GoodsOrderModel;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class GoodsOrderCalendarActivity extends BMBBaseActivity implements
        AdapterView.OnItemClickListener,
        OnDateSelectedListener,
        OnDateChangedListener,
        CalendarOrderView {

    GoodsOrderCalendarPresenter presenter;
    GoodsOrderCalendarListAdapter adapter;
    /**
     * This is the day whose month is displayed and loaded; presenter replies for other months are
     * discarded against it.
     */
    CalendarDay currentDay;
    /**
     * This is the day whose orders the list shows; its day of month is the key into orders.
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
     * Holds the loaded month's orders keyed by day of month and stays null until the first
     * showDayOrders.
     */
    private Map<Integer, List<GoodsOrderModel>> orders;

    /**
     * Starts this screen for a result with request code 102 and plays a slide-in; onBackPressed
     * always sets RESULT_OK for that caller.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, GoodsOrderCalendarActivity.class);
        activity.startActivityForResult(intent, 102);
        activity.overridePendingTransition(R.anim.left_slide_in, R.anim.anim_still);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarNoTitle(true);
        setActionBarNoHomeUp(true);
        // Reuses the event calendar's layout, so the same view ids bind here.
        setContentView(R.layout.activity_calendar_manage);
        ButterKnife.bind(this);

        mCalendarView.setOnMonthChangedListener(this);
        mCalendarView.setOnDateChangedListener(this);
        mCalendarView.setDynamicRowCountEnabled(true);
        adapter = new GoodsOrderCalendarListAdapter(this);
        mListView.setAdapter(adapter);
        mListView.setOnItemClickListener(this);
        currentDay = mCalendarView.getCurrentDate();
        mCalendarMonth.setText(DateTimeUtils.formatWithPattern(currentDay.getDate(), "yyyy\u5e74MM\u6708"));
        presenter = new GoodsOrderCalendarPresenter(this);
        setPresenter(presenter);
        // Loading is shown before the request so that showList has a loading view to replace when
        // the reply arrives.
        showLoading();
        presenter.loadMonth(currentDay);
    }

    /**
     * Any RESULT_OK, such as one from the order detail opened in onItemClick, reloads currentDay's
     * month so changed orders appear; other results go to the base class.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            showLoading();
            presenter.loadMonth(currentDay);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before finish, so the caller sees RESULT_OK every time this screen
        // closes, whether through back or the close menu.
        setResult(RESULT_OK);
        finish();
        overridePendingTransition(R.anim.anim_still, R.anim.left_slide_out);
    }


    /**
     * This is reached through the month-changed listener. The new date becomes currentDay, the
     * label and the today button are updated, and that month is requested again.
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
     * When today's month is already shown, today is selected and the list is rebuilt without a
     * reload. Otherwise the calendar is only moved to today.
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
     * Acts only when the loading view is hidden. The list becomes INVISIBLE so it keeps its place
     * in the layout.
     */
    private void showLoading() {
        if (mLoadingView.getVisibility() != View.VISIBLE) {
            mListView.setVisibility(View.INVISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * After showLoading the list is INVISIBLE, so this call reveals it and hides the loading and
     * empty views.
     */
    private void showList() {
        if (mListView.getVisibility() != View.VISIBLE) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
            mLoadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the adapter's item count to choose between the list and the empty view, and leaves the
     * loading view untouched.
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

    private void openMonthPicker() {
        Date currentDate = currentDay.getDate();
        DatePicker picker = new DatePicker(this, DatePicker.Mode.YEAR_MONTH);
        picker.setRange(1900, 2050);
        picker.setTextSize(16);
        picker.setCleanVisible(false);
        picker.setCancelVisible(true);
        // getYear counts from 1900 and getMonth from 0, so a month index of 0 is preset as month 1
        // of the full year.
        picker.setSelectedItem(currentDate.getYear() + 1900, currentDate.getMonth() + 1);
        picker.setOnDatePickListener(new GoodsOrderMonthPickListener(this));
        picker.show();
    }

    @Override
    public void showDayOrders(Map<Integer, List<GoodsOrderModel>> orders, CalendarDay day) {
        if (CalendarDayUtils.isSameMonth(day, currentDay)) {
            showList();
            this.orders = orders;
            markOrderDays(orders, day);
            refreshList();
        }
    }

    /**
     * A null map and a day with no entry both lead to an empty list, which updateEmptyView shows
     * as the empty view.
     */
    private void refreshList() {
        int selectedDay = this.selectedDay.getDay();
        if (orders != null) {
            List<GoodsOrderModel> dayOrders = this.orders.get(selectedDay);
            if (dayOrders != null) {
                adapter.resetData(dayOrders);
                adapter.notifyDataSetChanged();
                updateEmptyView();
                return;
            }
        }
        adapter.resetData(new ArrayList<GoodsOrderModel>());
        adapter.notifyDataSetChanged();
        updateEmptyView();
    }

    /**
     * Marks each key as a day in day's year and month. The day to select is today when the loaded
     * month is today's, the first entry under GoodsOrderDayComparator otherwise, or day itself
     * when the map is null or empty. For example, orders on days 3 and 9 of a month other than
     * today's, with no earlier selection there, mark both days and select the comparator's first.
     */
    private void markOrderDays(Map<Integer, List<GoodsOrderModel>> orders, CalendarDay day) {
        TreeSet<CalendarDay> markDates = new TreeSet<>(new GoodsOrderDayComparator(this));
        CalendarDay toBeSelected = day;
        if (orders != null && orders.size() > 0 && orders.size() > 0) {
            for (Integer e : orders.keySet()) {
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
        // The calendar's selection is touched only when the chosen day actually changes.
        if (!toBeSelected.equals(selectedDay)) {
            selectedDay = toBeSelected;
            mCalendarView.setSelectedDate(selectedDay);
        }
    }


    /**
     * The error text is not used. For the shown month, the loading view is only swapped for the
     * list, and the old content remains.
     */
    @Override
    public void showDayDetail(CalendarDay day, String error) {
        if (CalendarDayUtils.isSameMonth(day, currentDay)) {
            showList();
        }
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The today button is disabled only when the selected date is today, and the list is
        // rebuilt from the stored map without a reload.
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

    /**
     * Opens the order detail for the tapped order's id with request code 101; a RESULT_OK coming
     * back triggers the reload in onActivityResult.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GoodsOrderModel goodOrderModel = adapter.getItem(position);
        Intent goodsOrder = new Intent(this, GoodsOrderDetailActivity.class);
        goodsOrder.putExtra("GOODS_ORDER_ID", goodOrderModel.getId());
        startActivityForResult(goodsOrder, 101);
    }

}
