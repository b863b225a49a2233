/*
 * Takes the date and time chosen in the survey's cut-off picker and refuses any moment earlier
 * than now with a dialog. Otherwise it shows the formatted time on the activity's cut-off label
 * and stores it as the event's end time. It reads and writes the activity's package-visible fields
 * directly.
 */
package com.jaltelin.baomingba.core.publish.statistics;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.pickers.DateTimePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Date;

class CutOffTimePickListener implements DateTimePicker.OnDateTimePickListener {
    final SurveyActivity activity;

    CutOffTimePickListener(SurveyActivity surveyActivity) {
        this.activity = surveyActivity;
    }

    @Override
    public void onDateTimePicked(String time) {
        Date date = DateUtils.parseDate(time);

        // A negative compareTo means the picked moment lies before the current instant. In that
        // case neither the label nor the end time changes.
        if (date.compareTo(new Date()) < 0) {
            new MessageDialog(activity).setMessage("截止时间不能比当前时间早").setType(1).show();
        } else {
            DebugLog.logInfo("9527++", "8");
            activity.mSurveyCutOffLimit.setText(DateTimeUtils.formatWithPattern(date, "yyyy年MM月dd日(EE) HH:mm"));
            // The event is null until showEvent has run. Without it, only the label is updated.
            if (activity.event != null) {
                activity.event.setEndTime(date);
            }
        }
    }

    /**
     * The cut-off picker is built with its clean button hidden, so this stays empty.
     */
    @Override
    public void onDateTimeClean() {
    }
}
