/*
 * Network callback for the form submit of SignupActivity2, which is the step after any image
 * upload.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.alibaba.fastjson.JSONObject;
import com.jaltelin.baomingba.component.customView.MessageDialogBuilder;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;

/**
 * Result of submitting the form of SignupActivity2. The response body (with its "signin" flag) goes
 * to onSubmitSuccess; a failure closes the loading dialog and shows the server's message.
 */
class SubmitConditionsCallback extends ApiSubscriber<JSONObject> {
    final SignupActivity2 activity;

    SubmitConditionsCallback(SignupActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        // The loading dialog is not closed on success; onSubmitSuccess takes over from here.
        activity.onSubmitSuccess(data);
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.loadingDialog.dismiss();
        // A dialog is used rather than a toast, so the error stays on screen until the user
        // dismisses it.
        new MessageDialogBuilder(activity).setMessage(response.getMessage()).show();
    }
}
