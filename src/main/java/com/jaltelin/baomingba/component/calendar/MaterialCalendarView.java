/*
 * Lays out a weekday header above a CalendarPager whose MonthAdapter creates one page per month on
 * demand. Shared state lives here: selectedDate, markedDates and the dynamic row flag. New pages
 * read it in instantiateItem, and live pages are updated through adapter.pages. Taps arrive from
 * DayView through onDayClicked, which selects the day, pages if needed and calls the date
 * listener. Page changes go through MonthPageListener to the month listener.
 */
package com.jaltelin.baomingba.component.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.jaltelin.baomingba.utils.DensityUtils;

/**
 * 月历控件：星期标题加可左右翻页的月视图。
 * Paging to another month tells the month listener (a DateClickListener, given the first day of
 * the new month); tapping a day selects it and tells the date listener (DateSelectionListener).
 * Marked dates (days with events) get a dot. Months from ten years back to ten years ahead can be
 * shown.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * Span on each side of today's month. With 10, the pager holds 10 × 2 × 12 + 1 = 241 months,
     * and today's month sits at index 120.
     */
    private static final int YEARS_EACH_SIDE = 10;

    private final CalendarDay firstMonth;
    private final int monthCount;
    private final CalendarPager pager;
    private final MonthAdapter adapter;
    private final int tileHeight;
    /**
     * Fixed to Sunday; every page is built with it.
     */
    private final int firstDayOfWeek = Calendar.SUNDAY;
    /**
     * Keyed by the first day of a month, the same value monthAt returns, so instantiateItem can
     * find a month's set when that page is created later.
     */
    private final Map<CalendarDay, Set<CalendarDay>> markedDates = new HashMap<CalendarDay, Set<CalendarDay>>();
    private CalendarDay selectedDate;
    private boolean dynamicRowCount;
    private DateClickListener monthListener;
    private DateSelectionListener dateListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // The height in pixels of every day row; CalendarPager also falls back to six of these.
        tileHeight = DensityUtils.dip2px(context, 44);
        CalendarDay today = CalendarDay.today();
        firstMonth = CalendarDay.from(today.getYear() - YEARS_EACH_SIDE, today.getMonth(), 1);
        monthCount = YEARS_EACH_SIDE * 2 * 12 + 1;

        addView(new WeekdayHeaderView(context), new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(context, 32)));
        pager = new CalendarPager(context);
        adapter = new MonthAdapter();
        pager.setAdapter(adapter);
        // Set before the page listener is added, so opening on today's month does not call the
        // month listener.
        pager.setCurrentItem(indexOf(today), false);
        pager.addOnPageChangeListener(new MonthPageListener());
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    int getTileHeight() {
        return tileHeight;
    }

    boolean isDynamicRowCountEnabled() {
        return dynamicRowCount;
    }

    /**
     * Month offset from firstMonth, clamped to 0..monthCount-1. A day 11 years ahead lands on the
     * last page instead of pointing past the adapter.
     */
    private int indexOf(CalendarDay day) {
        int index = (day.getYear() - firstMonth.getYear()) * 12 + day.getMonth() - firstMonth.getMonth();
        return Math.max(0, Math.min(monthCount - 1, index));
    }

    /**
     * Adds position months to firstMonth's calendar. Calendar.add carries into the year, so
     * position 13 is one year and one month later, still on day 1.
     */
    private CalendarDay monthAt(int position) {
        Calendar calendar = firstMonth.getCalendar();
        calendar.add(Calendar.MONTH, position);
        return CalendarDay.from(calendar);
    }

    /**
     * Called with the first day of the month the calendar pages to.
     */
    public void setOnMonthChangedListener(DateClickListener listener) {
        this.monthListener = listener;
    }

    /**
     * Called with the day the user taps.
     */
    public void setOnDateChangedListener(DateSelectionListener listener) {
        this.dateListener = listener;
    }

    /**
     * Shows only as many week rows as the month needs instead of always six.
     */
    public void setDynamicRowCountEnabled(boolean enabled) {
        this.dynamicRowCount = enabled;
        // Pages read the flag only when they are built, so every page must be recreated; see
        // getItemPosition.
        adapter.rebuild();
    }

    /**
     * The first day of the month shown.
     */
    public CalendarDay getCurrentDate() {
        return monthAt(pager.getCurrentItem());
    }

    public void setCurrentDate(CalendarDay day, boolean animate) {
        if (day != null) {
            pager.setCurrentItem(indexOf(day), animate);
        }
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        this.selectedDate = day;
        // Only pages currently alive in the adapter are updated here; pages created later take
        // selectedDate in instantiateItem.
        for (int i = 0; i < adapter.pages.size(); i++) {
            adapter.pages.valueAt(i).setSelectedDate(day);
        }
    }

    /**
     * Puts a dot on the given days of the month of day.
     */
    public void setMarkedDates(Set<CalendarDay> dates, CalendarDay day) {
        // day must not be null. Any day of the month works, because it is reduced to the first of
        // its month before use as the key.
        CalendarDay month = CalendarDay.from(day.getYear(), day.getMonth(), 1);
        markedDates.put(month, dates);
        CalendarPageView page = adapter.pages.get(indexOf(month));
        if (page != null) {
            page.setEnabledDays(dates);
        }
    }

    void onDayClicked(CalendarDay day) {
        setSelectedDate(day);
        // A tap on a neighbouring-month cell pages to that month. That also fires the month
        // listener through onPageSelected, before the date listener is called.
        if (!CalendarDayUtils.isSameMonth(day, getCurrentDate())) {
            setCurrentDate(day, true);
        }
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    class MonthPageListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Months can differ in row count, so the pager must remeasure to the new page's
            // height.
            pager.requestLayout();
            if (monthListener != null) {
                monthListener.onDateClicked(MaterialCalendarView.this, monthAt(position));
            }
        }
    }

    class MonthAdapter extends PagerAdapter {
        /**
         * Live pages by position. destroyItem removes them, so this array holds only pages the
         * pager still has.
         */
        final SparseArray<CalendarPageView> pages = new SparseArray<CalendarPageView>();

        @Override
        public int getCount() {
            return monthCount;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            CalendarDay month = monthAt(position);
            CalendarPageView page = new CalendarPageView(MaterialCalendarView.this, month, firstDayOfWeek, false);
            page.setShowOtherDates(1);
            page.setSelectionEnabled(true);
            page.setSelectedDate(selectedDate);
            Set<CalendarDay> marked = markedDates.get(month);
            if (marked != null) {
                page.setEnabledDays(marked);
            }
            container.addView(page);
            pages.put(position, page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
            pages.remove(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page,
            // which is how rebuild applies a changed row mode.
            return POSITION_NONE;
        }

        void rebuild() {
            notifyDataSetChanged();
        }
    }

    /**
     * A ViewPager as tall as the page it shows.
     */
    class CalendarPager extends ViewPager {
        CalendarPager(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int height = 0;
            // The current page is measured with an unspecified height to get its natural height,
            // which is then forced on the pager as EXACTLY.
            CalendarPageView current = adapter.pages.get(getCurrentItem());
            if (current != null) {
                current.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = current.getMeasuredHeight();
            }
            // Before the current page exists, or if it measures 0, the pager uses six rows of
            // tileHeight.
            if (height == 0) {
                height = tileHeight * 6;
            }
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
    }
}
