/*
 * Handles the send button. It checks that the typed text is not blank and that the watcher has
 * allowed sending, then calls the presenter's saveMessage with the recipients, needed count and
 * content.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.view.View;
import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.utils.StringUtil;

class SendSmsClickListener implements View.OnClickListener {
    final BatchTextingActivity activity;

    SendSmsClickListener(BatchTextingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if(!StringUtil.isBlank(activity.mTextContent.getText().toString())) {
            if(activity.canSend) {
                // The button is made unclickable before the request, so a second tap cannot send
                // twice.
                activity.realSendSms.setClickable(false);
                activity.presenter.saveMessage(activity.tempType, activity.eventId, activity.applicantIds, activity.neededCount, activity.content);
            } else {
                // A short balance shows a dialog asking the user to buy a message package.
                SmartDialogBuilder builder = new SmartDialogBuilder(activity);
                builder.setMessage("短信余额不足，请购买短信包")
                        .setPositiveButton("我知道了")
                        .show();
            }
        } else {
            ToastUtil.show(activity, activity.getString(R.string.batch_texting_send_warning), Toast.LENGTH_SHORT);
        }
    }
}
