package com.jaltelin.baomingba.component;

import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of signing in to the scanned event: closes the progress dialog and tells the user; the
 * dialog's button closes the scanner.
 */
class SignInCallback extends ApiSubscriber<EmptyResponse> {
    final BMBCaptureActivity activity;
    final ProgressDialog progress;
    final SmartDialogBuilder dialogBuilder;
    final EventDetailModel model;

    SignInCallback(BMBCaptureActivity activity, ProgressDialog progress, SmartDialogBuilder dialogBuilder, EventDetailModel model) {
        this.activity = activity;
        this.progress = progress;
        this.dialogBuilder = dialogBuilder;
        this.model = model;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        progress.dismiss();
        dialogBuilder.setContent("签到成功：" + model.getTitle())
                .setIconType(2)
                .setPositiveText("确定")
                .setPositiveListener(new FinishOnDismissListener(activity))
                .setCancelable(false)
                .show();
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        progress.dismiss();
        dialogBuilder.setContent("签到失败，" + networkResponse.getMessage())
                .setIconType(1)
                .setPositiveText("确定")
                .setPositiveListener(new FinishOnDismissListener(activity))
                .setCancelable(false)
                .show();
    }
}
