/*
 * On confirming the refund dialog, starts the payment screen with the event details held by the
 * fragment and the user id and charge from the server's refund response, then waits for its result
 * in the fragment.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.pay.BMBPayActivity;
import com.jaltelin.baomingba.network.response.pay.BmbRefundResponse;

class RefundPayListener implements DialogClickListener {
    final ReviewFragment fragment;
    final BmbRefundResponse response;


    RefundPayListener(ReviewFragment reviewFragment, BmbRefundResponse result) {
        this.fragment = reviewFragment;
        this.response = result;
    }

    @Override
    public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction dialogAction) {
        Intent intent = new Intent(fragment.getContext(), BMBPayActivity.class);
        intent.putExtra("BMB_EVENT_ID", fragment.eventId);
        intent.putExtra("BMB_USER_ID", response.getUserId());
        intent.putExtra("BMB_PAY_CALLED_BY", 23);
        intent.putExtra("BMB_PAY_TYPE", 24);
        intent.putExtra("BMB_PAY_PURPOSE", 20);
        intent.putExtra("BMB__REWARD_COST", response.getApplicantCharge());
        intent.putExtra("BMB_EVENT_TITLE", fragment.eventTitle);
        intent.putExtra("BMB_EVENT_COVER", fragment.eventCover);
        // Request code 10068 matches the check in ReviewFragment.onActivityResult, where a
        // RESULT_OK reply reloads the list, so both must change together.
        fragment.startActivityForResult(intent, 10068);
    }

}
