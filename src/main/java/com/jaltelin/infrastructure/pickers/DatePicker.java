/*
 * Builds year, month and, in YEAR_MONTH_DAY mode, day wheels over string lists that the picker
 * holds, with the selected indices as shared state. Years default to 1970–2050 and months to
 * 01–12. fillDays rebuilds the day list whenever the year or month changes, so it matches the
 * month's length. setRange and setSelectedItem must run before the view is built, because
 * initContentView hands the current lists and indices to the wheels. Confirm picks its callback by
 * the listener's subtype.
 */
package com.jaltelin.infrastructure.pickers;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaltelin.infrastructure.pickers.popup.ConfirmPopup.OnConfirmListener;
import com.jaltelin.infrastructure.pickers.util.DateUtils;
import com.jaltelin.infrastructure.pickers.widget.WheelView;
import com.jaltelin.infrastructure.pickers.widget.WheelView.OnWheelViewListener;

import java.util.ArrayList;

/**
 * 日期选择：年月日三个滚轮（或 YEAR_MONTH 模式下年月两个）。
 * Confirm hands the picked values, as the wheels show them ("2016", "03", "05"), to the listener;
 * clean calls onDateClear.
 */
public class DatePicker extends WheelPicker {

    public enum Mode {
        YEAR_MONTH_DAY,
        YEAR_MONTH
    }

    public interface OnDatePickListener {
        void onDateClear();
    }

    public interface OnYearMonthPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month);
    }

    public interface OnYearMonthDayPickListener extends OnDatePickListener {
        void onDatePicked(String year, String month, String day);
    }

    private final Mode mode;
    final ArrayList<String> years = new ArrayList<String>();
    final ArrayList<String> months = new ArrayList<String>();
    final ArrayList<String> days = new ArrayList<String>();
    int selectedYearIndex;
    int selectedMonthIndex;
    int selectedDayIndex;
    WheelView dayView;
    private OnDatePickListener onDatePickListener;

    public DatePicker(Activity activity) {
        this(activity, Mode.YEAR_MONTH_DAY);
    }

    public DatePicker(Activity activity, Mode mode) {
        super(activity);
        this.mode = mode;
        // The year list must exist before fillDays below, which parses the selected year out of
        // it.
        setRange(1970, 2050);
        for (int i = 1; i <= 12; i++) {
            months.add(DateUtils.fillZero(i));
        }
        fillDays();
    }

    public void setRange(int startYear, int endYear) {
        years.clear();
        for (int i = startYear; i <= endYear; i++) {
            years.add(String.valueOf(i));
        }
        // Keeps the old selection within a shorter range: index 50 with range 2000–2010 (11 years)
        // becomes 10. A start after the end leaves the list empty and the index at -1.
        selectedYearIndex = Math.min(selectedYearIndex, years.size() - 1);
    }

    public void setSelectedItem(int year, int month) {
        // A year outside the range selects the first year. The month is clamped to 1–12 before it
        // becomes an index, so 0 gives 01 and 15 gives 12.
        selectedYearIndex = Math.max(0, years.indexOf(String.valueOf(year)));
        selectedMonthIndex = Math.max(0, Math.min(11, month - 1));
        // Must follow the year and month, which decide how many days there are.
        fillDays();
    }

    public void setSelectedItem(int year, int month, int day) {
        setSelectedItem(year, month);
        // Clamped after fillDays so that the day fits the month just set: day 31 in a 29-day
        // February becomes index 28.
        selectedDayIndex = Math.max(0, Math.min(days.size() - 1, day - 1));
    }

    public void setOnDatePickListener(OnDatePickListener listener) {
        this.onDatePickListener = listener;
    }

    final void fillDays() {
        // The stored month index is 0-based, so month index 1 with the selected year gives
        // February's day count.
        int count = DateUtils.calculateDaysInMonth(Integer.parseInt(years.get(selectedYearIndex)), selectedMonthIndex + 1);
        days.clear();
        for (int i = 1; i <= count; i++) {
            days.add(DateUtils.fillZero(i));
        }
        // Keeps the day in range after a change to a shorter month: index 30 (the 31st) becomes 29
        // in a 30-day month.
        selectedDayIndex = Math.min(selectedDayIndex, days.size() - 1);
    }

    private WheelView addWheel(LinearLayout layout, ArrayList<String> items, int index, String label) {
        WheelView wheel = new WheelView(activity);
        wheel.setTextSize(textSize);
        wheel.setTextColor(textColorNormal, textColorFocus);
        wheel.setLineVisible(lineVisible);
        wheel.setLineColor(lineColor);
        wheel.setOffset(offset);
        wheel.setItems(items, index);
        layout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        TextView labelView = new TextView(activity);
        // The label uses the wheel's text size in dip and the focus color.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        labelView.setTextColor(textColorFocus);
        labelView.setText(label);
        layout.addView(labelView);
        return wheel;
    }

    @Override
    protected View initContentView() {
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        WheelView yearView = addWheel(layout, years, selectedYearIndex, "年");
        WheelView monthView = addWheel(layout, months, selectedMonthIndex, "月");
        if (mode == Mode.YEAR_MONTH_DAY) {
            dayView = addWheel(layout, days, selectedDayIndex, "日");
            // Only YEAR_MONTH_DAY builds the day wheel; in YEAR_MONTH mode dayView stays null,
            // which YearMonthWheelListener checks.
            dayView.setOnWheelViewListener(new DayWheelListener(this));
        }
        yearView.setOnWheelViewListener(new YearMonthWheelListener(this, true));
        monthView.setOnWheelViewListener(new YearMonthWheelListener(this, false));
        return layout;
    }

    @Override
    protected void setContentViewAfter(View contentView) {
        super.setContentViewAfter(contentView);
        super.setOnConfirmListener(new OnConfirmListener() {
            @Override
            public void onConfirm() {
                // A listener that implements only OnDatePickListener gets no confirm callback,
                // only onDateClear.
                if (onDatePickListener instanceof OnYearMonthDayPickListener) {
                    ((OnYearMonthDayPickListener) onDatePickListener).onDatePicked(years.get(selectedYearIndex),
                            months.get(selectedMonthIndex), days.get(selectedDayIndex));
                } else if (onDatePickListener instanceof OnYearMonthPickListener) {
                    ((OnYearMonthPickListener) onDatePickListener).onDatePicked(years.get(selectedYearIndex),
                            months.get(selectedMonthIndex));
                }
            }

            @Override
            public void onClean() {
                if (onDatePickListener != null) {
                    onDatePickListener.onDateClear();
                }
            }
        });
    }

    /**
     * A new year or month changes the number of days on the day wheel.
     */
    static class YearMonthWheelListener implements OnWheelViewListener {
        final DatePicker picker;
        final boolean year;

        YearMonthWheelListener(DatePicker picker, boolean year) {
            this.picker = picker;
            this.year = year;
        }

        @Override
        public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
            if (year) {
                picker.selectedYearIndex = selectedIndex;
            } else {
                picker.selectedMonthIndex = selectedIndex;
            }
            // Rebuilds the days for the new year or month and puts them back on the day wheel at
            // the clamped day, so moving from a 31st into a 30-day month lands on 30.
            picker.fillDays();
            if (picker.dayView != null) {
                picker.dayView.setItems(picker.days, picker.selectedDayIndex);
            }
        }
    }

    static class DayWheelListener implements OnWheelViewListener {
        final DatePicker picker;

        DayWheelListener(DatePicker picker) {
            this.picker = picker;
        }

        @Override
        public void onSelected(boolean isUserScroll, int selectedIndex, String item) {
            // Only the index changes, because the day list depends on the year and month, not on
            // the day.
            picker.selectedDayIndex = selectedIndex;
        }
    }
}
