/*
 * Subscriber for the feedback submission started by FeedbackActivity. Both outcomes dismiss the
 * loading dialog before anything else. Success shows a thank-you toast and finishes the screen.
 * Failure shows the server's message and leaves the screen open, so the feedback can be sent
 * again.
 */
package com.jaltelin.baomingba.core.account;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of sending feedback: the loading dialog closes, and on success the screen closes too.
 */
class FeedbackCallback extends ApiSubscriber<EmptyResponse> {
    final FeedbackActivity activity;
    final LoadingDialog loadingDialog;

    FeedbackCallback(FeedbackActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        loadingDialog.dismiss();
        ToastUtil.show(activity, "提交成功，感谢您的反馈", Toast.LENGTH_SHORT);
        activity.finish();
    }

    @Override
    public void onFail(NetworkResponse response) {
        loadingDialog.dismiss();
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
