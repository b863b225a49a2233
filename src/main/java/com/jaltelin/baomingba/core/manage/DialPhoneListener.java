/*
 * Opens the phone dialer with the event's telephone number when a dialog button is clicked. It
 * first checks that the device has telephony and that the number is not blank. ACTION_DIAL only
 * fills in the dialer, so the user still places the call.
 */
package com.jaltelin.baomingba.core.manage;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.utils.PhoneUtils;
import com.jaltelin.baomingba.utils.StringUtil;

class DialPhoneListener implements DialogClickListener {

    final EventManageActivity activity;

    DialPhoneListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        if (!PhoneUtils.hasTelephony(activity)) {
            ToastUtil.show(activity, "此设备没有电话功能", Toast.LENGTH_SHORT);
            return;
        }

        // A blank number returns silently, without any toast.
        if (StringUtil.isBlank(activity.eventModel.getTelephone())) {
            return;
        }

        String url = "tel:" + activity.eventModel.getTelephone();
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (Exception exception) {
            ToastUtil.show(activity, "拨打电话失败", Toast.LENGTH_SHORT);
        }
    }
}
