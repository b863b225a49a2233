/*
 * Dialog button handler that opens the system dialer filled in with the event's telephone number.
 * It first checks that the device has telephony and shows a "no phone function" toast if not. It
 * returns silently when the event has no number.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

class DialPhoneClickListener implements DialogClickListener {
    final EventDetailActivity activity;

    DialPhoneClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        if (!PhoneUtils.isTelephonyAvailable(activity)) {
            ToastUtil.show(activity, "此设备没有电话功能", Toast.LENGTH_SHORT);
            return;
        }

        if (StringUtil.isEmpty(activity.event.getTelephone())) {
            return;
        }

        String telUri = "tel:" + activity.event.getTelephone();
        // ACTION_DIAL only places the number in the dialer; the user still starts the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(telUri));
        try {
            // startActivity throws ActivityNotFoundException when no app handles the tel: URI,
            // which this catch turns into a "call failed" toast.
            activity.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show(activity, "拨打电话失败", Toast.LENGTH_SHORT);
        }
    }
}
