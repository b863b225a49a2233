/*
 * Receives the expiry date and time chosen in a picker and writes it both to the settings screen's
 * expiry text and to the event model. When the picker is cleared, it clears both.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import com.jaltelin.baomingba.utils.DateTimeUtils;
import com.jaltelin.infrastructure.pickers.DateTimePicker.OnDateTimePickListener;
import com.jaltelin.infrastructure.pickers.util.DateUtils;

import java.util.Calendar;
import java.util.Date;

class ExpireTimeListener implements OnDateTimePickListener {
    final AdvancedSettingsActivity activity;

    ExpireTimeListener(AdvancedSettingsActivity activity) {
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

        // A pick parsed as 14:30:45 is shown and stored as 14:30, and the same truncated time
        // object goes to both the text and the model.
        String formatted = DateTimeUtils.formatWithPattern(calendar.getTime(), "yyyy年MM月dd日(EE) HH:mm");
        activity.expireTimeText.setText(formatted);

        activity.eventModel.setExpireTime(calendar.getTime());
    }

    @Override
    public void onDateTimeClean() {
        activity.expireTimeText.setText("");
        // The model gets null, which matches the emptied text.
        activity.eventModel.setExpireTime(null);
    }
}
