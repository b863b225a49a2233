/*
 * Handles the server reply to a scanned code. A returned event either opens the sign-up form or
 * goes straight to sign-in, while a missing event or a failed request shows an error dialog.
 * onSuccess casts the result and hands it to handleEventDetail, which reads the event's user
 * status to pick the path. The form path finishes the capture activity after starting the form.
 */
package com.jaltelin.baomingba.component;

import android.content.Intent;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.signup.SignUpFormActivity;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.model.UserStatus;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.events.EventGenericResponse;

class ScanResultCallback extends ApiSubscriber {

    /**
     * Capture activity that supplies the scanned code and receives the navigation and the dialogs.
     */
    final BMBCaptureActivity activity;

    ScanResultCallback(BMBCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        EventGenericResponse eventGenericResponse = (EventGenericResponse) result;
        handleEventDetail(eventGenericResponse);
    }

    public void handleEventDetail(EventGenericResponse<EventDetailModel> result) {
        EventDetailModel event = result.getEvent();
        if (event != null) {
            final UserStatus userStatus = event.getUserStatus();
            // Any status other than 1, such as 0 or 2, leads to the form.
            if (userStatus.getSignupStatus() != 1) { //status not 1, go form page
                final Intent intent = new Intent(activity, SignUpFormActivity.class);
                intent.putExtra("INTENT_EVENT_ID", event.getId());
                intent.putExtra("INTENT_SIGNIN_MODE", true);
                // The scanned code travels as the sign-in id, while the event id, limit, charge
                // and pay path come from the response.
                intent.putExtra("INTENT_SIGNIN_ID", activity.code);

                intent.putExtra("SIGNUP_NUM_LIMIT", event.getSignUpLimit());
                intent.putExtra("EVENT_COST", event.getCharge());
                intent.putExtra("EVENT_ORGANIZER", event.getUserStatus().isOwned());
                intent.putExtra("EVENT_SIGN_UP_STATUS", userStatus.getSignupStatus());
                intent.putExtra("EVENT_PAY_PATH", event.getPayPath());

                // The capture activity is finished after the form starts, so going back from the
                // form does not return to the scanner.
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.signInAfterSignUp(event.getId()); //status 1, direct sign in
            }
        } else { //no event error
            new SmartDialogBuilder(activity)
                .setDialogType(3)
                .setContent("扫描出错，请稍后重试")
                .setPositiveText(R.string.dialog_positive_confirm)
                .setOnClickListener(new CaptureHostCloseListener(this))
                .show();
        }
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The failure text is a fixed prefix joined to the server message, unlike the null-event
        // dialog, which uses a fixed message and a different close listener.
        new SmartDialogBuilder(activity)
            .setDialogType(3)
            .setContent("扫描出错，" + response.getMessage())
            .setPositiveText(R.string.dialog_positive_confirm)
            .setOnClickListener(new CaptureCloseListener(this))
            .show();
    }
}
