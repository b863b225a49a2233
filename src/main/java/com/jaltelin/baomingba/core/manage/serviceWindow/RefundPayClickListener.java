/*
 * Dialog action that launches BMBPayActivity to pay for a refund, using data from the refund
 * response and from the message it came from. The result comes back to the message center fragment
 * with request code 1000.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.data.db.schema.MessageCenterItem;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

class RefundPayClickListener implements DialogClickListener {
    final MessageCenterActivity.MessageCenterFragment fragment;
    final MessageCenterItem item;
    final BmbRefundResponse response;

    RefundPayClickListener(MessageCenterActivity.MessageCenterFragment fragment, BmbRefundResponse refundResponse, MessageCenterItem message) {
        this.fragment = fragment;
        this.response = refundResponse;
        this.item = message;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // Event id, user id and charge come from the refund response. Title, cover and refund id
        // come from the message item.
        Intent intent = new Intent(this.fragment.getContext(), BMBPayActivity.class);
        intent.putExtra("BMB_EVENT_ID", this.response.getActivityId());
        // The integer extras for caller, pay type and purpose are passed to the pay screen
        // unchanged.
        intent.putExtra("BMB_PAY_CALLED_BY", 23);
        intent.putExtra("BMB_PAY_TYPE", 24);
        intent.putExtra("BMB_USER_ID", this.response.getUserId());
        intent.putExtra("BMB_PAY_PURPOSE", 21);
        // The key keeps its double underscore as written, because extras are matched by their
        // exact string.
        intent.putExtra("BMB__REWARD_COST", this.response.getApplicantCharge());
        intent.putExtra("BMB_EVENT_TITLE", this.item.getTitle());
        intent.putExtra("BMB_EVENT_COVER", this.item.getCover());
        intent.putExtra("BMB_REFUND_ID", this.item.getRefundId());
        this.fragment.startActivityForResult(intent, 1000);
    }
}
