/*
 * Applies a date from the year-month-day picker to PersonInfoActivity by writing the formatted
 * text into mBirth and storing the Date on the activity's currentUser.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DatePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Date;

class BirthdayPickListener implements DatePicker.OnYearMonthDayPickListener {
    final PersonInfoActivity activity;

    BirthdayPickListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDatePicked(String year, String month, String day) {
        // The three strings are joined with dashes and parsed as yyyy-MM-dd, e.g. 1990, 05, 03
        // becomes 1990-05-03.
        Date date = DateUtils.parseDate(year + "-" + month + "-" + day, "yyyy-MM-dd");
        activity.mBirth.setText(DateTimeUtils.formatDate(date));
        activity.currentUser.setBirthday(date);
    }

    @Override
    public void onDateClear() {
        activity.mBirth.setText("");
        // Clearing stores a Date at epoch millisecond 0 rather than null, so currentUser still
        // holds a non-null birthday.
        Date date = new Date();
        date.setTime(0);
        activity.currentUser.setBirthday(date);
    }
}
