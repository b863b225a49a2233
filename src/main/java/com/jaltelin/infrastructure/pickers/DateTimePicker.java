/*
 * Shows a five-wheel date and time picker for year, month, day, hour and minute, each wheel backed
 * by a list of zero-padded number strings and an index into that list. The Builder gathers options
 * and, in build(), clamps the current date into the min/max range. It selects that date against
 * the default lists and only then applies the bounds, which re-base the selected indices.
 * Selecting a wheel rebuilds the next wheel's list, trimmed when the selection sits on the min or
 * max boundary. Confirming joins the five selected strings into "yyyy-MM-dd HH:mm:00" for the
 * listener.
 */
package com.jaltelin.infrastructure.pickers;

import android.app.Activity;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.infrastructure.pickers.popup.ConfirmPopup.OnConfirmListener;
import com.jaltelin.infrastructure.pickers.util.DateUtils;
import com.jaltelin.infrastructure.pickers.util.LogUtils;
import com.jaltelin.infrastructure.pickers.widget.WheelView;
import com.jaltelin.infrastructure.pickers.widget.WheelView.OnWheelViewListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class DateTimePicker extends WheelPicker {
    private static final String TAG = "DateTimePicker";
    /**
     * Stored as the base type, but the confirm and clean handlers cast it to
     * OnDateTimePickListener, so a listener that reaches them must implement that subinterface.
     */
    OnDatePickListener onDatePickListener;
    /**
     * Wheel views stay null until initContentView runs; the resetDefault methods check for null so
     * they can fill the lists from the constructor before any view exists.
     */
    private WheelView mYearView;
    WheelView mMonthView;
    WheelView mDayView;
    WheelView mHourView;
    WheelView mMinuteView;

    /**
     * Backing lists shown by the wheels; they are cleared and refilled in place, and the selected
     * indices below point into whatever each list currently holds.
     */
    ArrayList<String> years = new ArrayList<>();
    ArrayList<String> months = new ArrayList<>();
    ArrayList<String> days = new ArrayList<>();
    ArrayList<String> hours = new ArrayList<>();
    ArrayList<String> minutes = new ArrayList<>();

    /**
     * Default year range is inclusive, so the year list starts with 101 entries, 1970 through
     * 2070.
     */
    private static final int YEAR_RANGE_DEFAULT_MIN = 1970;
    private static final int YEAR_RANGE_DEFAULT_MAX = 2070;
    /**
     * Labels are drawn as TextViews after their wheels; an empty label leaves that TextView
     * without text.
     */
    private String yearLabel = "年";
    private String monthLabel = "月";
    private String dayLabel = "日";

    /**
     * Positions in the lists, not calendar values: after a bounded list starts at, say, month 03,
     * index 0 means March.
     */
    int selectedYearIndex = 0;
    int selectedMonthIndex = 0;
    int selectedDayIndex = 0;
    int selectedHourIndex = 0;
    int selectedMinuteIndex = 0;

    private String hourLabel = "时";
    private String minuteLabel = "分";

    /**
     * Minute step; the full minute list holds 60 / mInterval entries, so 15 gives 00, 15, 30, 45.
     */
    int mInterval = 1;
    /**
     * One params object is shared by the year, month and day wheels and the year label.
     */
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);
    LinearLayout.LayoutParams layoutParamsMatch = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT);

    /**
     * Boundary components copied from minDate and maxDate. Months are 1-based, and minutes are
     * rounded down to mInterval. They stay 0 until the matching setter runs, and the listeners
     * only read them behind minDate or maxDate null checks.
     */
    int minYear;
    int maxYear;
    int minMonth;
    int maxMonth;
    int minDay;
    int maxDay;
    int minHour;
    int maxHour;
    int minMinute;
    int maxMinute;

    /**
     * Set when a list was last trimmed to start at the minimum bound; the fallback branch uses it
     * to add the offset back so the index keeps pointing at the same value in the full list.
     */
    boolean haveMinYearMatched = false;
    boolean haveMinMonthMatched = false;
    boolean haveMinDayMatched = false;
    boolean haveMinHourMatched = false;
    /**
     * Current year range, inclusive on both ends; setMinDate and setMaxDate overwrite these and
     * the year list is rebuilt from them.
     */
    private int mYearRangeMin = YEAR_RANGE_DEFAULT_MIN;
    private int mYearRangeMax = YEAR_RANGE_DEFAULT_MAX;

    /**
     * Non-null only after a bound is applied; the wheel listeners test these to decide whether any
     * trimming is needed.
     */
    Calendar minDate;
    Calendar maxDate;


    /**
     * Collects picker options in fields and applies them to the already-created picker in build(),
     * in an order that keeps selection and bounds consistent.
     */
    public static class Builder {
        DateTimePicker mDateTimePicker;
        private int myTextSize;
        private Date myMinDate;
        private Date myMaxDate;
        /**
         * Only values above 1 reach the picker, so 0 or negatives leave the picker's own step of
         * 1.
         */
        private int myInterval = 1;
        private boolean myCleanVisible;
        private boolean myCancelVisible;
        private OnDatePickListener myDateTimeListener;
        private Date mCurrentDate;

        /**
         * The picker is created here, so every build() call on this Builder configures and returns
         * the same instance.
         */
        public Builder(Activity activity) {
            mDateTimePicker = new DateTimePicker(activity);
        }

        public Builder setTextSize(int mTextSize) {
            this.myTextSize = mTextSize;
            return this;
        }

        public Builder setMinDate(Date mMinDate) {
            this.myMinDate = mMinDate;
            return this;
        }

        public Builder setMaxDate(Date mMaxDate) {
            this.myMaxDate = mMaxDate;
            return this;
        }


        public Builder setInterval(int interval) {
            this.myInterval = interval;
            return this;
        }

        public Builder setOnDatePickListener(OnDatePickListener myDateTimeListener) {
            this.myDateTimeListener = myDateTimeListener;
            return this;
        }

        public Builder setCleanVisible(boolean visible) {
            this.myCleanVisible = visible;
            return this;
        }

        public Builder setCancelVisible(boolean visible) {
            this.myCancelVisible = visible;
            return this;
        }


        public Builder setCurrentDate(Date date) {
            this.mCurrentDate = date;
            return this;
        }

        /**
         * Visibility, listener, interval and text size go first. The selected date is set against
         * the default year list, and the bounds are applied last because setMinDate shifts the
         * year index by the distance between the old and new range starts.
         */
        public DateTimePicker build() {
            mDateTimePicker.setCleanVisible(myCleanVisible);
            mDateTimePicker.setCancelVisible(myCancelVisible);

            // A max earlier than the min is discarded and logged, leaving only the lower bound.
            if (myMaxDate != null && myMinDate != null && myMaxDate.before(myMinDate)) {
                myMaxDate = null;
                LogUtils.error(TAG, "myMaxDate.before(myMinDate)!");
            }
            if (myDateTimeListener != null) {
                mDateTimePicker.setOnDatePickListener(myDateTimeListener);
            }
            // The interval is set before the current date so setSelectedItem rounds the minute
            // with the right step.
            if (myInterval > 1) {
                mDateTimePicker.setInterval(myInterval);
            }
            if (myTextSize > 0)
                mDateTimePicker.setTextSize(myTextSize);
            // The current date is clamped into [min, max]; a date outside the range snaps to the
            // nearer bound.
            if (mCurrentDate != null) {
                Date realDate;

                if (myMaxDate != null && mCurrentDate.after(myMaxDate)) {
                    mCurrentDate = null;
                    realDate = mCurrentDate = myMaxDate;
                } else if (myMinDate != null && mCurrentDate.before(myMinDate)) {
                    mCurrentDate = null;
                    realDate = mCurrentDate = myMinDate;
                } else {

                    realDate = mCurrentDate;
                }

                Calendar cal = Calendar.getInstance();
                cal.setTime(realDate);
                // Calendar.MONTH is 0-based, which is why the five-argument setSelectedItem adds 1
                // before looking up the month.
                mDateTimePicker.setSelectedItem(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE),
                        cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
            }

            // Applied after setSelectedItem on purpose: setMinDate converts the index found in the
            // 1970-based list into one for the list that starts at the minimum year.
            if (myMinDate != null) {
                Calendar minCal = Calendar.getInstance();
                minCal.setTime(myMinDate);
                mDateTimePicker.setMinDate(minCal);
            }
            if (myMaxDate != null) {
                Calendar maxCal = Calendar.getInstance();
                maxCal.setTime(myMaxDate);
                mDateTimePicker.setMaxDate(maxCal);
            }

            return mDateTimePicker;
        }


    }

    /**
     * Fills all five lists up front so setSelectedItem and the bound setters can resolve indices
     * before the view is built.
     */
    DateTimePicker(Activity activity) {
        super(activity);

        resetDefaultYears();
        resetDefaultMonths();
        resetDefaultDays();
        resetDefaultHours();
        resetDefaultMinutes();

    }


    public interface OnDatePickListener {
    }

    /**
     * Rebuilds the minute list with the new step; the selected minute index is kept as a position,
     * not a value.
     */
    public void setInterval(int interval) {
        this.mInterval = interval;
        resetDefaultMinutes();
    }

    /**
     * Makes the bound's year the last entry of the year list and stores its month (1-based), day,
     * hour and minute. The minute is rounded down to the step, so 10:47 with a step of 15 stores
     * 45.
     */
    public void setMaxDate(Calendar date) {
        maxDate = date;
        maxYear = date.get(Calendar.YEAR);
        mYearRangeMax = maxYear;

        if (selectedYearIndex >= maxYear - 1) {
            selectedYearIndex = maxYear - 1;
        }
        resetDefaultYears();

        maxMonth = date.get(Calendar.MONTH) + 1;
        maxDay = date.get(Calendar.DATE);
        maxHour = date.get(Calendar.HOUR_OF_DAY);
        maxMinute = date.get(Calendar.MINUTE);
        maxMinute = maxMinute / mInterval * mInterval;
    }

    /**
     * The year list now starts at minYear instead of the old range start, so the index is shifted
     * by the difference. With the default start of 1970, index 50 (2020) and a bound in 2000, the
     * index becomes 20, which is 2020 in the new list. A selection before the bound clamps to 0.
     */
    public void setMinDate(Calendar date) {
        minDate = date;
        minYear = date.get(Calendar.YEAR);
        selectedYearIndex = selectedYearIndex - (minYear - mYearRangeMin);
        if (selectedYearIndex < 0) {
            selectedYearIndex = 0;
        }

        mYearRangeMin = minYear;
        resetDefaultYears();

        minMonth = date.get(Calendar.MONTH) + 1;
        minDay = date.get(Calendar.DATE);
        minHour = date.get(Calendar.HOUR_OF_DAY);
        minMinute = date.get(Calendar.MINUTE);
        minMinute = minMinute / mInterval * mInterval;
    }

    /**
     * Compares against the value at the selected index; getItemValue clamps an index past the end
     * to the last entry.
     */
    public synchronized boolean isTheSameYear(int year) {
        int tempYear = getItemValue(years, selectedYearIndex);

        return year == tempYear;
    }

    /**
     * These checks chain, so a deeper one holds only when every higher unit also matches the
     * current selection.
     */
    public synchronized boolean isTheSameYearMonth(int year, int month) {

        return isTheSameYear(year) && month == getItemValue(months, selectedMonthIndex);
    }

    public synchronized boolean isTheSameYearMonthDay(int year, int month, int day) {

        return isTheSameYearMonth(year, month) && day == getItemValue(days, selectedDayIndex);
    }

    public synchronized boolean isTheSameYearMonthDayHour(int year, int month, int day, int hour) {

        return isTheSameYearMonthDay(year, month, day) && hour == getItemValue(hours, selectedHourIndex);
    }

    /**
     * Rebuilds the year strings from the current range and, when the wheel exists, pushes them
     * with the current selection.
     */
    private synchronized void resetDefaultYears() {
        years.clear();
        for (int i = mYearRangeMin; i <= mYearRangeMax; i++) {
            years.add(String.valueOf(i));
        }
        if (mYearView != null) {
            mYearView.setItems(years, selectedYearIndex);
        }
    }

    /**
     * Always the full 01 through 12, used when the selected year is not on a bound.
     */
    final synchronized void resetDefaultMonths() {
        months.clear();
        for (int i = 1; i <= 12; i++) {
            months.add(DateUtils.fillZero(i));
        }
        if (mMonthView != null) {
            mMonthView.setItems(months, selectedMonthIndex);
        }
    }

    /**
     * Day count comes from the currently selected year and month, so the year and month indices
     * must already be valid. An index beyond the new month's end is pulled to the last day: index
     * 30 in February 2021 becomes 27, the 28th.
     */
    final synchronized void resetDefaultDays() {
        days.clear();
        int numDays = DateUtils.calculateDaysInMonth(getItemValue(years, selectedYearIndex),
                stringToYearMonthDay(months.get(selectedMonthIndex)));
        for (int i = 1; i <= numDays; i++) {
            days.add(DateUtils.fillZero(i));
        }
        if (selectedDayIndex >= numDays) {
            selectedDayIndex = days.size() - 1;
        }
        if (mDayView != null) {
            mDayView.setItems(days, selectedDayIndex);
        }
    }

    /**
     * Full 00 through 23, so in this list an index equals the hour.
     */
    final synchronized void resetDefaultHours() {
        hours.clear();
        for (int i = 0; i < 24; i++) {
            hours.add(DateUtils.fillZero(i));
        }
        if (mHourView != null) {
            mHourView.setItems(hours, selectedHourIndex);
        }
    }

    /**
     * Entries are multiples of the step below 60; a step of 7 gives 60 / 7 = 8 entries, 00 through
     * 49.
     */
    final synchronized void resetDefaultMinutes() {
        minutes.clear();
        int limit = 60 / mInterval;
        minutes.clear();
        for (int i = 0; i < limit; i++) {
            minutes.add(DateUtils.fillZero(i * mInterval));
        }
        if (mMinuteView != null) {
            mMinuteView.setItems(minutes, selectedMinuteIndex);
        }
    }

    /**
     * Only read when initContentView builds the label TextViews, so it must be called before the
     * view is created.
     */
    public void setLabel(String yearLabel, String monthLabel, String dayLabel) {
        this.yearLabel = yearLabel;
        this.monthLabel = monthLabel;
        this.dayLabel = dayLabel;
    }

    /**
     * Binary search assumes the list is sorted ascending by number, which holds for every list
     * this class builds. A value not in the list falls back to index 0, so a year of 1960 with the
     * default range selects 1970.
     */
    private int findItemIndex(ArrayList<String> items, int item) {
        // compares numerically, ignoring one leading zero
        int index = Collections.binarySearch(items, item, new Comparator<Object>() {

            @Override
            public int compare(Object lhs, Object rhs) {

                String left = lhs.toString();
                String right = rhs.toString();

                // The Integer argument and the zero-padded entries both pass through toString;
                // stripping one leading zero turns "05" into "5", and "0" or "00" end up as "0"
                // via the empty check.
                if (left.startsWith("0")) {
                    left = left.substring(1);
                }
                if (right.startsWith("0")) {
                    right = right.substring(1);
                }
                if (left.length() == 0) {
                    left = "0";
                }
                if (right.length() == 0) {
                    right = "0";
                }
                return Integer.parseInt(left) - Integer.parseInt(right);
            }

        });
        if (index < 0) {
            index = 0;
        }
        return index;

    }

    /**
     * An index past the end reads the last entry instead of throwing, which matters after a list
     * is trimmed shorter than the stored index. One leading zero is dropped before parsing, so
     * "09" yields 9.
     */
    final synchronized int getItemValue(ArrayList<String> items, int index) {
        String value;

        if (index > items.size() - 1) {
            value = items.get(items.size() - 1);
        } else {
            value = items.get(index);
        }
        return value.startsWith("0") ? Integer.valueOf(value.substring(1)) : Integer.valueOf(value);
    }

    /**
     * Here the month is taken as 1-based and the hour and minute indices are left untouched.
     */
    public void setSelectedItem(int year, int month, int day) {
        selectedYearIndex = findItemIndex(years, year);
        selectedMonthIndex = findItemIndex(months, month);
        selectedDayIndex = findItemIndex(days, day);
    }

    /**
     * Month is Calendar-style 0-based, so 0 looks up "01". The minute is rounded down to the step
     * before lookup: 47 with a step of 15 becomes 45, index 3.
     */
    public void setSelectedItem(int year, int month, int day, int hour, int minute) {

        selectedYearIndex = findItemIndex(years, year);
        selectedMonthIndex = findItemIndex(months, month + 1);
        selectedDayIndex = findItemIndex(days, day);
        selectedHourIndex = findItemIndex(hours, hour);
        minute = minute / mInterval * mInterval;
        selectedMinuteIndex = findItemIndex(minutes, minute);
    }

    public void setOnDatePickListener(OnDatePickListener onDatePickListener) {
        this.onDatePickListener = onDatePickListener;
    }

    /**
     * Builds one horizontal row of wheel and label pairs, loads each wheel with its list and
     * current index, and wires the cascade in which the year, month, day and hour listeners
     * rebuild the next wheel's list.
     */
    @Override
    protected View initContentView() {
        LinearLayout layoutContent = new LinearLayout(activity);
        layoutContent.setOrientation(LinearLayout.HORIZONTAL);
        layoutContent.setGravity(Gravity.CENTER);
        layoutContent.setLayoutParams(layoutParamsMatch);

        // year
        mYearView = new WheelView(activity);
        mYearView.setLayoutParams(layoutParams);
        mYearView.setTextSize(textSize);
        mYearView.setTextColor(textColorNormal, textColorFocus);
        mYearView.setLineVisible(lineVisible);
        mYearView.setLineColor(lineColor);
        mYearView.setOffset(offset);
        layoutContent.addView(mYearView);
        // year label
        TextView labelYear = new TextView(activity);
        labelYear.setLayoutParams(layoutParams);
        labelYear.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        labelYear.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(yearLabel)) {
            labelYear.setText(yearLabel);
        }
        layoutContent.addView(labelYear);

        // month
        mMonthView = new WheelView(activity);
        mMonthView.setLayoutParams(layoutParams);
        mMonthView.setTextSize(textSize);
        mMonthView.setTextColor(textColorNormal, textColorFocus);
        mMonthView.setLineVisible(lineVisible);
        mMonthView.setLineColor(lineColor);
        mMonthView.setOffset(offset);
        layoutContent.addView(mMonthView);
        // month label
        TextView labelMonth = new TextView(activity);
        labelMonth.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelMonth.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        labelMonth.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(monthLabel)) {
            labelMonth.setText(monthLabel);
        }
        layoutContent.addView(labelMonth);

        // day
        mDayView = new WheelView(activity);
        mDayView.setLayoutParams(layoutParams);
        mDayView.setTextSize(textSize);
        mDayView.setTextColor(textColorNormal, textColorFocus);
        mDayView.setLineVisible(lineVisible);
        mDayView.setLineColor(lineColor);
        mDayView.setOffset(offset);
        layoutContent.addView(mDayView);
        // day label
        TextView labelDay = new TextView(activity);
        labelDay.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelDay.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        labelDay.setTextColor(textColorFocus);

        if (!TextUtils.isEmpty(dayLabel)) {
            labelDay.setText(dayLabel);
        }
        layoutContent.addView(labelDay);

        if (!TextUtils.isEmpty(yearLabel)) {
            labelYear.setText(yearLabel);
        }
        // A zero index uses the overload without a position, letting the wheel start at its first
        // item.
        if (selectedYearIndex == 0) {
            mYearView.setItems(years);
        } else {
            mYearView.setItems(years, selectedYearIndex);
        }
        // Rebuilds months whenever a year is selected, choosing among four cases: both bounds in
        // one year, the max year, the min year, or an unbounded year.
        mYearView.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedYearIndex = selectedIndex;

                // Both bounds share a year, so only minMonth through maxMonth remain and the index
                // shifts down by minMonth - 1. With March to August, index 5 (June) becomes 3,
                // which is "06" in the list 03 through 08.
                if (minDate != null && maxDate != null && minYear == maxYear) {
                    months.clear();
                    for (int i = minMonth; i <= maxMonth; i++) {
                        months.add(DateUtils.fillZero(i));
                    }
                    if (selectedMonthIndex >= maxMonth - 1) {
                        selectedMonthIndex = maxMonth - 1;
                    }

                    selectedMonthIndex = selectedMonthIndex - (minMonth - 1);
                    if (selectedMonthIndex < 0) {
                        selectedMonthIndex = 0;
                    }

                    mMonthView.setItems(months, selectedMonthIndex);
                } else if (maxDate != null && isTheSameYear(maxYear)) {
                    months.clear();
                    for (int i = 1; i <= maxMonth; i++) {
                        months.add(DateUtils.fillZero(i));
                    }
                    if (selectedMonthIndex >= maxMonth - 1) {
                        selectedMonthIndex = maxMonth - 1;
                    }

                    mMonthView.setItems(months, selectedMonthIndex);
                } else if (minDate != null && isTheSameYear(minYear)) {
                    months.clear();
                    haveMinYearMatched = true;
                    for (int i = minMonth; i <= 12; i++) {
                        months.add(DateUtils.fillZero(i));
                    }

                    selectedMonthIndex = selectedMonthIndex - (minMonth - 1);
                    if (selectedMonthIndex < 0) {
                        selectedMonthIndex = 0;
                    }

                    mMonthView.setItems(months, selectedMonthIndex);
                } else {
                    // Leaving the min year after a trimmed list: with minMonth 4, index 0 (April)
                    // becomes 3, which is April again in the full 01 through 12 list.
                    if (haveMinYearMatched) {
                        haveMinYearMatched = false;
                        selectedMonthIndex = selectedMonthIndex + (minMonth - 1);
                    }
                    resetDefaultMonths();
                }
            }
        });
        if (!TextUtils.isEmpty(monthLabel)) {
            labelMonth.setText(monthLabel);
        }

        // Mirrors the year listener one level down: days are trimmed when the selected year and
        // month sit on a bound.
        mMonthView.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedMonthIndex = selectedIndex;
                // Bounds in the same month: only minDay through maxDay remain, and the index
                // shifts down by minDay - 1 to keep the same day where possible.
                if (maxDate != null && minDate != null && minMonth == maxMonth && minYear == maxYear) {
                    days.clear();
                    for (int i = minDay; i <= maxDay; i++) {
                        days.add(DateUtils.fillZero(i));
                    }
                    if (selectedDayIndex >= maxDay - 1) {
                        selectedDayIndex = maxDay - 1;
                    }
                    selectedDayIndex = selectedDayIndex - (minDay - 1);
                    if (selectedDayIndex < 0) {
                        selectedDayIndex = 0;
                    }
                    mDayView.setItems(days, selectedDayIndex);
                } else if (maxDate != null && isTheSameYearMonth(maxYear, maxMonth)) {
                    days.clear();
                    for (int i = 1; i <= maxDay; i++) {
                        days.add(DateUtils.fillZero(i));
                    }
                    if (selectedDayIndex >= maxDay - 1) {
                        selectedDayIndex = maxDay - 1;
                    }

                    mDayView.setItems(days, selectedDayIndex);
                } else if (minDate != null && isTheSameYearMonth(minYear, minMonth)) {
                    days.clear();
                    haveMinMonthMatched = true;
                    int numDays = DateUtils.calculateDaysInMonth(
                            getItemValue(years, selectedYearIndex), stringToYearMonthDay(months.get(selectedMonthIndex)));
                    for (int i = minDay; i <= numDays; i++) {
                        days.add(DateUtils.fillZero(i));
                    }

                    selectedDayIndex = selectedDayIndex - (minDay - 1);
                    if (selectedDayIndex < 0) {
                        selectedDayIndex = 0;
                    }
                    mDayView.setItems(days, selectedDayIndex);
                } else {
                    // Restores the shift applied in the min-month branch before the full day list
                    // is rebuilt and clamped by resetDefaultDays.
                    if (haveMinMonthMatched) {
                        haveMinMonthMatched = false;
                        selectedDayIndex = selectedDayIndex + (minDay - 1);
                    }
                    resetDefaultDays();
                }

            }
        });

        if (!TextUtils.isEmpty(dayLabel)) {
            labelDay.setText(dayLabel);
        }
        // Rebuilds hours when a day is selected; the index-to-hour shift is minHour because the
        // full hour list starts at 00.
        mDayView.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedDayIndex = selectedIndex;
                // Entered when the stored bounds fall on a single day; hours run from minHour to
                // maxHour. With 09 to 17, index 12 (hour 12) becomes 3, which is "12".
                if (maxDate != null && maxYear == minYear && maxMonth == minMonth && maxDay == minDay) {
                    hours.clear();
                    for (int i = minHour; i <= maxHour; i++) {
                        hours.add(DateUtils.fillZero(i));
                    }
                    if (selectedHourIndex > maxHour) {
                        selectedHourIndex = maxHour;
                    }
                    selectedHourIndex = selectedHourIndex - (minHour);
                    if (selectedHourIndex < 0) {
                        selectedHourIndex = 0;
                    }
                    mHourView.setItems(hours, selectedHourIndex);
                } else if (maxDate != null && isTheSameYearMonthDay(maxYear, maxMonth, maxDay)) {
                    hours.clear();
                    for (int i = 0; i <= maxHour; i++) {
                        hours.add(DateUtils.fillZero(i));
                    }
                    if (selectedHourIndex >= maxHour) {
                        selectedHourIndex = maxHour;
                    }

                    mHourView.setItems(hours, selectedHourIndex);
                } else if (minDate != null && isTheSameYearMonthDay(minYear, minMonth, minDay)) {
                    hours.clear();
                    haveMinDayMatched = true;
                    for (int i = minHour; i < 24; i++) {
                        hours.add(DateUtils.fillZero(i));
                    }
                    selectedHourIndex = selectedHourIndex - (minHour);
                    if (selectedHourIndex < 0) {
                        selectedHourIndex = 0;
                    }
                    mHourView.setItems(hours, selectedHourIndex);
                } else {
                    // Adds minHour back so the index again equals the hour in the full 00 to 23
                    // list.
                    if (haveMinDayMatched) {
                        haveMinDayMatched = false;
                        selectedHourIndex = selectedHourIndex + (minHour);
                    }
                    resetDefaultHours();
                }
            }
        });

        // Hour
        mHourView = new WheelView(activity);
        mHourView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mHourView.setTextSize(textSize);
        mHourView.setTextColor(textColorNormal, textColorFocus);
        mHourView.setLineVisible(lineVisible);
        mHourView.setLineColor(lineColor);
        layoutContent.addView(mHourView);
        // Hour label
        TextView labelHour = new TextView(activity);
        labelHour.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelHour.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        labelHour.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(hourLabel)) {
            labelHour.setText(hourLabel);
        }
        layoutContent.addView(labelHour);

        // Minute
        mMinuteView = new WheelView(activity);
        mMinuteView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        mMinuteView.setTextSize(textSize);
        mMinuteView.setTextColor(textColorNormal, textColorFocus);
        mMinuteView.setLineVisible(lineVisible);
        mMinuteView.setLineColor(lineColor);
        mMinuteView.setOffset(offset);
        layoutContent.addView(mMinuteView);

        // minute label
        TextView labelMinute = new TextView(activity);
        labelMinute.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        labelMinute.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        labelMinute.setTextColor(textColorFocus);
        if (!TextUtils.isEmpty(minuteLabel)) {
            labelMinute.setText(minuteLabel);
        }
        layoutContent.addView(labelMinute);

        // hour and minute listeners
        mHourView.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedHourIndex = selectedIndex;

                // Bounds in the same hour. With minMinute 15, maxMinute 45 and a step of 15, limit
                // = (45 - 15) / 15 + 1 = 3, giving 15, 30 and 45, and the index shifts down by 15
                // / 15 = 1.
                if (maxDate != null && minDate != null && maxYear == minYear && maxMonth == minMonth
                        && maxDay == minDay && maxHour == minHour) {
                    minutes.clear();
                    int limit = (maxMinute - minMinute) / mInterval + 1;
                    for (int i = 0; i < limit; i++) {
                        minutes.add(DateUtils.fillZero(minMinute + i * mInterval));
                    }
                    if (selectedMinuteIndex >= limit - 1) {
                        selectedMinuteIndex = limit - 1;
                    }
                    selectedMinuteIndex = selectedMinuteIndex - minMinute
                            / mInterval;
                    if (selectedMinuteIndex < 0) {
                        selectedMinuteIndex = 0;
                    }
                    mMinuteView.setItems(minutes, selectedMinuteIndex);
                } else if (maxDate != null && isTheSameYearMonthDayHour(maxYear, maxMonth, maxDay, maxHour)) {
                    minutes.clear();
                    int limit = maxMinute / mInterval + 1;
                    for (int i = 0; i < limit; i++) {
                        minutes.add(DateUtils.fillZero(i * mInterval));
                    }
                    if (selectedMinuteIndex >= limit - 1) {
                        selectedMinuteIndex = limit - 1;
                    }
                    mMinuteView.setItems(minutes, selectedMinuteIndex);
                } else if (minDate != null && isTheSameYearMonthDayHour(minYear, minMonth, minDay, minHour)) {
                    minutes.clear();
                    haveMinHourMatched = true;
                    int limit = (60 - minMinute) / mInterval;
                    for (int i = 0; i < limit; i++) {
                        minutes.add(DateUtils.fillZero(minMinute + (i * mInterval)));
                    }
                    selectedMinuteIndex = selectedMinuteIndex - minMinute / mInterval;
                    if (selectedMinuteIndex < 0) {
                        selectedMinuteIndex = 0;
                    }
                    mMinuteView.setItems(minutes, selectedMinuteIndex);
                } else {
                    // Undoes the minMinute / mInterval shift from the min-hour branch before the
                    // full minute list is restored.
                    if (haveMinHourMatched) {
                        haveMinHourMatched = false;
                        selectedMinuteIndex = selectedMinuteIndex + minMinute / mInterval;
                    }
                    resetDefaultMinutes();
                }
            }
        });
        // The last wheel has nothing below it, so it only records the index read at confirm time.
        mMinuteView.setOnWheelViewListener(new OnWheelViewListener() {
            @Override
            public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
                selectedMinuteIndex = selectedIndex;
            }
        });
        return layoutContent;
    }

    /**
     * Turns a padded entry such as "07" into 7 for the day-count calculation.
     */
    final int stringToYearMonthDay(String value) {
        if (value.startsWith("0")) {
            value = value.substring(1);
        }
        return Integer.parseInt(value);
    }

    /**
     * Runs after the parent sets the content view and then installs the confirm and clean handlers
     * that report the picked value.
     */
    @Override
    protected void setContentViewAfter(View contentView) {
        super.setContentViewAfter(contentView);
        super.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // Reads the display strings at the five indices, so the result keeps the padding:
                // for example "2024-03-05 09:30:00". Seconds are always "00".
                if (onDatePickListener != null) {
                    String Year = years.get(selectedYearIndex);
                    String Month = months.get(selectedMonthIndex);
                    String Day = days.get(selectedDayIndex);
                    String Hour = hours.get(selectedHourIndex);
                    String Minute = minutes.get(selectedMinuteIndex);

                    ((OnDateTimePickListener) onDatePickListener).onDateTimePicked(Year + "-" + Month + "-" + Day + " "
                            + Hour + ":" + Minute + ":00");
                }
            }

            // Clearing is forwarded only when a listener is set; no selection state is changed
            // here.
            @Override
            public void onClean() {
                if (onDatePickListener != null) {
                    ((OnDateTimePickListener) onDatePickListener).onDateTimeClean();
                }
            }
        });
    }

    /**
     * The callback type the confirm and clean handlers actually invoke; onDateTimePicked receives
     * the formatted string, and onDateTimeClean receives nothing.
     */
    public interface OnDateTimePickListener extends OnDatePickListener {
        void onDateTimePicked(String dateTime);

        void onDateTimeClean();
    }
}
