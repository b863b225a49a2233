/*
 * Network callback for an upload token, the first step of sending an image condition. Success
 * continues the chain in uploadImage; failure ends it here.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.widget.Toast;

import com.jaltelin.baomingba.model.ConditionModel;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

/**
 * Upload token for the image condition of SignupActivity2; with it the picked paths are
 * uploaded before the form is sent.
 */
class ImageConditionCallback extends ApiSubscriber<QiniuTokenResponse> {
    final SignupActivity2 activity;
    final ConditionModel condition;

    ImageConditionCallback(SignupActivity2 activity, ConditionModel condition) {
        this.activity = activity;
        this.condition = condition;
    }

    @Override
    public void onSuccess(QiniuTokenResponse response) {
        // At this point the condition's value must hold a list of local path strings; the cast is
        // unchecked.
        activity.uploadImage(condition, response.getUptoken(), (List<String>) condition.getValue());
    }

    @Override
    public void onFail(NetworkResponse response) {
        // The loading dialog was opened before the request. Failure closes it here, because no
        // later step will run.
        activity.loadingDialog.dismiss();
        Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
