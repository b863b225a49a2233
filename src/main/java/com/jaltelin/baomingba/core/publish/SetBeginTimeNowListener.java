/*
 * On any dialog button, sets the event's begin time to five minutes from now and shows it in the
 * begin-time label, using the same format as the picker path.
 */
package com.jaltelin.baomingba.core.publish;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.utils.DateTimeUtils;

import java.util.Date;

class SetBeginTimeNowListener implements DialogClickListener {
    final PublishFragment fragment;

    SetBeginTimeNowListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, DialogAction which) {
        // The time comes from the clock when the button is pressed, not when the dialog was shown.
        Date date = DateTimeUtils.minutesFromNow(5);
        fragment.beginTimeText.setText(DateTimeUtils.formatWithPattern(date, "yyyy年MM月dd日 HH:mm") + " 开始");
        fragment.eventModel.setBeginTime(date);
    }
}
