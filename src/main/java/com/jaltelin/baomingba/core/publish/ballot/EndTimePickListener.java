/*
 * Handles the end-time picker of the ballot form. A picked time earlier than now is rejected with
 * a message dialog. Otherwise the form is marked modified, the label shows the formatted time, and
 * the time is stored in the model if one exists.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import com.jaltelin.baomingba.component.customView.MessageDialog;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.pickers.DateTimePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Date;

class EndTimePickListener implements DateTimePicker.OnDateTimePickListener {
    final BallotFragment fragment;

    EndTimePickListener(BallotFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateTimePicked(String s) {
        Date date = DateUtils.parseDate(s);
        // Compared with the current time at the moment of picking; a time equal to now is
        // accepted.
        if(date.compareTo(new Date()) < 0) {
            (new MessageDialog(this.fragment.getActivity())).setMessage("活动截止时间不能比当前时间早").setStyle(1).show();
        } else {
            DebugLog.debug("9527++", "8");
            // Marks the form as edited.
            this.fragment.modified = true;
            this.fragment.mBallotCutOffLimit.setText(DateTimeUtils.formatDate(date, "yyyy年MM月dd日(EE) HH:mm"));
            // With no model yet, the label still changes, but the time is not stored anywhere.
            if(this.fragment.model != null) {
                this.fragment.model.setEndTime(date);
            }

        }
    }

    @Override
    public void onDateTimeClean() {
    }
}
