/*
 * Receives the sign-up start date and time chosen in a picker and writes it to both the settings
 * screen's sign-up text and the event model, clearing both on clean. It works like the expiry
 * listener, differing only in the fields it updates.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DateTimePicker.OnDateTimePickListener;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class SignUpStartListener implements OnDateTimePickListener {
    final AdvancedSettingsActivity activity;

    SignUpStartListener(AdvancedSettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimePicked(String dateStr) {
        Date date = DateUtils.parseDate(dateStr);

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // 秒属性清零
        if (calendar.get(Calendar.SECOND) != 0) {
            calendar.set(Calendar.SECOND, 0);
        }
        // Seconds are cleared first, so a pick of 09:05:59 is shown and stored as 09:05.
        String formatted = DateTimeUtils.formatWithPattern(calendar.getTime(), "yyyy年MM月dd日(EE) HH:mm");
        activity.signUpTimeText.setText(formatted);

        activity.eventModel.setSignUpStartTime(calendar.getTime());
    }

    @Override
    public void onDateTimeClean() {
        activity.signUpTimeText.setText("");
        activity.eventModel.setSignUpStartTime(null);
    }
}
