/*
 * Handles the end-time picker for the publish form: it parses the picked string, flags the form as
 * changed, rejects an end earlier than the begin time, and otherwise shows and stores the new end.
 * When the new end falls before a set sign-up start or expire time, both sign-up times are cleared
 * and a toast asks for them to be set again. Clearing the picker empties the label and the model's
 * end time.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.baomingba.utils.DebugLog;
import com.jaltelin.infrastructure.pickers.DateTimePicker;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Date;

class EndTimePickListener implements DateTimePicker.OnDateTimePickListener{
    final PublishFragment fragment;

    EndTimePickListener(PublishFragment publishfragment) {
        fragment = publishfragment;
    }

    @Override
    public void onDateTimePicked(String s) {
        Date date = DateUtils.parseDate(s);
        // The check runs before the model is updated, so changed is set only when the pick differs
        // from the stored end; a null stored end counts as different.
        if (!date.equals(fragment.eventModel.getEndTime())) {
            fragment.changed = true;
            DebugLog.logInfo("9527++", "changed by end slideDateTimePicker");
        }
        // Only compareTo < 0 is refused, so an end equal to the begin time passes; on refusal
        // neither the label nor the model changes.
        if (fragment.eventModel.getBeginTime() != null && date.compareTo(fragment.eventModel.getBeginTime()) < 0) {
            ToastUtil.show(fragment.getContext(), "\u6D3B\u52A8\u7ED3\u675F\u65F6\u95F4\u4E0D\u80FD\u65E9\u4E8E\u6D3B\u52A8\u5F00\u59CB\u65F6\u95F4", 1);
        } else {
            // Sign-up start is checked first: with sign-up start 10:00 and a new end of 09:00,
            // both sign-up fields are cleared and the expire check below is skipped.
            if (fragment.eventModel.getSignUpStartTime() != null && fragment.eventModel.getSignUpStartTime().compareTo(date) > 0) {
                ToastUtil.show(fragment.getContext(), "\u6D3B\u52A8\u65F6\u95F4\u5DF2\u66F4\u6539\uFF0C\u8BF7\u91CD\u65B0\u8BBE\u7F6E\u62A5\u540D\u65F6\u95F4", 1);
                fragment.eventModel.setSignUpStartTime(null);
                fragment.eventModel.setExpireTime(null);
            } else if (fragment.eventModel.getExpireTime() != null && fragment.eventModel.getExpireTime().compareTo(date) > 0) {
                ToastUtil.show(fragment.getContext(), "\u6D3B\u52A8\u65F6\u95F4\u5DF2\u66F4\u6539\uFF0C\u8BF7\u91CD\u65B0\u8BBE\u7F6E\u62A5\u540D\u65F6\u95F4", 1);
                fragment.eventModel.setSignUpStartTime(null);
                fragment.eventModel.setExpireTime(null);
            }
            // The label and the model's end time change only on this accepted path.
            fragment.endTimeText.setText(DateTimeUtils.formatWithPattern(date, "yyyy\u5E74MM\u6708dd\u65E5 HH:mm") + " \u7ED3\u675F");
            fragment.eventModel.setEndTime(date);
        }
    }

    @Override
    public void onDateTimeClean() {
        fragment.endTimeText.setText("");
        fragment.eventModel.setEndTime(null);
    }
}
