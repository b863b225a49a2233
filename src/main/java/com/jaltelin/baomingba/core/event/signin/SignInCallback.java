/*
 * Network callback for the check-in request. It updates the already loaded event in place instead
 * of fetching it again.
 */
package com.jaltelin.baomingba.core.event.signin;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of the check-in: the loading dialog closes; on success the event is marked as checked in
 * and the card is shown again, which disables the button.
 */
class SignInCallback extends ApiSubscriber<EmptyResponse> {
    final SignInActivity activity;
    final LoadingDialog loadingDialog;

    SignInCallback(SignInActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        loadingDialog.dismiss();
        ToastUtil.show(activity, "签到成功", Toast.LENGTH_SHORT);
        // Precondition: activity.event must already hold the loaded event, as set by
        // EventDetailCallback. The flag is flipped locally, so no reload is needed before the card
        // is shown again.
        activity.event.getUserStatus().setSignedIn(true);
        activity.showEvent();
    }

    @Override
    public void onFail(NetworkResponse response) {
        // Failure leaves the event's flag unchanged and only shows the server's message.
        loadingDialog.dismiss();
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
