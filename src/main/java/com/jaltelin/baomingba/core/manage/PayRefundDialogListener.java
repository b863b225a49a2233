/*
 * Starts the pay screen from a dialog button for the current event. It passes the event id, title
 * and cover, fixed caller, type and purpose codes, and the refund response's applicant total as
 * the cost. The screen is started for result with request code 204, so its outcome comes back
 * through the activity's onActivityResult.
 */
package com.jaltelin.baomingba.core.manage;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

class PayRefundDialogListener implements DialogClickListener {
    final EventManageActivity activity;
    final BmbRefundResponse response;

    PayRefundDialogListener(EventManageActivity activity, BmbRefundResponse response) {
        this.activity = activity;
        this.response = response;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction action) {
        Intent intent = new Intent(activity.dialogActivity, BMBPayActivity.class);
        intent.putExtra("BMB_EVENT_ID", activity.eventId);
        intent.putExtra("BMB_PAY_CALLED_BY", 3);
        intent.putExtra("BMB_PAY_TYPE", 24);
        intent.putExtra("BMB_PAY_PURPOSE", 19);
        // The amount comes from the response captured when this listener was built, not from a
        // fresh read at click time.
        intent.putExtra("BMB__REWARD_COST", this.response.getApplicantTotal());

        intent.putExtra("BMB_EVENT_TITLE", activity.eventModel.getTitle());
        intent.putExtra("BMB_EVENT_COVER", activity.eventModel.getCover());

        activity.startActivityForResult(intent, 204);
    }
}
