/*
 * Applies a begin time chosen in the date-time picker. The string is parsed, the label shows the
 * formatted time with a start suffix, and the event model's begin time is replaced.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DateTimePicker.OnDateTimePickListener;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Date;

class DateTimePickListener implements OnDateTimePickListener {
    final PublishFragment fragment;

    DateTimePickListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateTimePicked(String dateString) {
        Date date = DateUtils.parseDate(dateString);
        // changed is raised only when the parsed date differs from the stored begin time; picking
        // the same time again leaves it as it was.
        if (!date.equals(fragment.eventModel.getBeginTime())) {
            fragment.changed = true;
        }
        fragment.beginTimeText.setText(DateTimeUtils.formatWithPattern(date, "yyyy年MM月dd日 HH:mm") + " 开始");
        fragment.eventModel.setBeginTime(date);
    }

    /**
     * Clearing the picker leaves the begin time and the label untouched.
     */
    @Override
    public void onDateTimeClean() {

    }
}
