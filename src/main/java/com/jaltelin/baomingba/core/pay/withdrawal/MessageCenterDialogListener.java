/*
 * Opens the message center from a dialog button with two extras. One asks it to refresh when
 * unread messages exist, and the other asks it to filter to refund applications.
 */
package com.jaltelin.baomingba.core.pay.withdrawal;

import android.content.Intent;

import com.jaltelin.baomingba.cache.MessageCenterUnread;
import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.manage.serviceWindow.MessageCenterActivity;

class MessageCenterDialogListener implements DialogClickListener {
    final WithdrawalCashActivity activity;
    MessageCenterDialogListener(WithdrawalCashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        Intent it = new Intent(this.activity, MessageCenterActivity.class);
        // True only when the unread count is above zero, so a screen with zero unread skips the
        // refresh.
        it.putExtra("INTENT_NEED_REFRESH",
                MessageCenterUnread.getInstance().getCenterUnreadCount() > 0);
        it.putExtra("INTENT_FILTER_APPLY_REFUND", true);
        // Started without a request code, so no result returns to the withdrawal screen.
        this.activity.startActivity(it);
    }
}
