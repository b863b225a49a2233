/*
 * Takes a date and time chosen in a picker on the new sign-in screen and writes it, formatted,
 * into the activity's expire-time label. When the activity holds an event model, it also stores
 * the time as that model's expire time. Unlike the survey cut-off listener, it makes no
 * earlier-than-now check.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.pickers.DateTimePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Date;

class ExpireTimePickListener implements DateTimePicker.OnDateTimePickListener {

    final NewSignInActivity activity;

    ExpireTimePickListener(NewSignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateTimePicked(String time) {
        Date date = DateUtils.parseDate(time);
        DebugLog.logInfo("9527++", "8");
        activity.mExpireTime.setText(DateTimeUtils.formatWithPattern(date, "yyyy年MM月dd日(EE) HH:mm"));
        if (activity.eventModel != null) {
            activity.eventModel.setExpireTime(date);
        }
    }

    /**
     * Clearing the picker leaves both the label and the model unchanged.
     */
    @Override
    public void onDateTimeClean() {

    }
}
