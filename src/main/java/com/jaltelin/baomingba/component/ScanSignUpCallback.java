/*
 * Handles the reply to a sign-up request made from a scan. Success opens the sign-up form for the
 * scanned code, and failure shows a dialog chosen by the response code. The builder passed in is
 * reused for each failure dialog. Every listener attached to it finishes the capture activity
 * through this callback's activity field, so any failure ends the scan screen once the dialog is
 * clicked.
 */
package com.jaltelin.baomingba.component;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.core.event.signup.SignUpFormActivity;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

class ScanSignUpCallback extends ApiSubscriber {

    final BMBCaptureActivity activity;

    /**
     * Builder supplied by the caller; onFail sets the type, content, button and listener on it
     * before each show.
     */
    final SmartDialogBuilder dialogBuilder;

    ScanSignUpCallback(BMBCaptureActivity activity, SmartDialogBuilder dialogBuilder) {
        this.activity = activity;
        this.dialogBuilder = dialogBuilder;
    }

    @Override
    public void onSuccess(Object result) {
        EmptyResponse response = (EmptyResponse) result;
        openSignUpForm(response);
    }

    public void openSignUpForm(EmptyResponse response) {
        final Intent intent = new Intent(activity, SignUpFormActivity.class);
        // Here the scanned code itself is sent as the event id, and the static-info flag is always
        // 1.
        intent.putExtra("INTENT_EVENT_ID", activity.code);
        intent.putExtra("FROM_STATIC_INFO_FLAG", 1);
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Codes 105, 108, 113 and 107 each get a type 2 dialog with its own text and listener; any
        // other code shows the server message in a type 3 dialog.
        if (response.getCode() == 105) {
            dialogBuilder.setDialogType(2).setContent("信息已提交").setPositiveText("我知道了")
                    .setOnClickListener(new ErrorDialogFinishListener(this)).show();
        } else if (response.getCode() == 108) {
            dialogBuilder.setDialogType(2).setContent("提交时间已结束").setPositiveText("我知道了")
                    .setOnClickListener(new TimeEndedDialogListener(this)).show();
        } else if (response.getCode() == 113) {
            dialogBuilder.setDialogType(2).setContent("签到未开始").setPositiveText("我知道了")
                    .setOnClickListener(new NotStartedDialogListener(this)).show();
        } else if (response.getCode() == 107) {
            dialogBuilder.setDialogType(2).setContent("签到已结束").setPositiveText("我知道了")
                    .setOnClickListener(new SignUpEndedDialogListener(this)).show();
        } else {
            dialogBuilder.setDialogType(3).setContent(response.getMessage()).setPositiveText("确定")
                    .setOnClickListener(new GenericErrorDialogListener(this)).show();
        }
    }
}
