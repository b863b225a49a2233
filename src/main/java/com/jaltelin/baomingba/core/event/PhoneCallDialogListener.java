/*
 * Dialog button handler that opens the dialer with the event's telephone number, whichever action
 * was clicked.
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

class PhoneCallDialogListener implements DialogClickListener {
    final EventDetailFooterFragment fragment;

    PhoneCallDialogListener(EventDetailFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // A device without phone capability only gets a toast, and a blank event number does
        // nothing at all.
        if(!PhoneUtils.isPhoneAvailable(fragment.getContext())) {
            ToastUtil.show(fragment.getContext(), "此设备没有电话功能", Toast.LENGTH_SHORT);
        } else if(!StringUtil.isBlank(fragment.eventModel.getTelephone())){
            final String telUri = "tel:" + fragment.eventModel.getTelephone();
            // ACTION_DIAL fills the number into the dialer and leaves placing the call to the
            // user.
            Intent intent = new Intent("android.intent.action.DIAL", Uri.parse(telUri));
            try {
                fragment.startActivity(intent);
            } catch(Exception e) {
                ToastUtil.show(fragment.getContext(), "拨打电话失败", Toast.LENGTH_SHORT);
            }
        }
    }
}
