/*
 * Receives an upload token for SignUpFormActivity and, if one is present, asks the activity to
 * upload the stored list with it; a failed request only dismisses the activity's progress dialog.
 */
package com.jaltelin.baomingba.core.event.signup;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

class QiniuTokenCallback extends ApiSubscriber<QiniuTokenResponse> {
    final SignUpFormActivity activity;
    final List list;

    QiniuTokenCallback(SignUpFormActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onSuccess(QiniuTokenResponse qiniuTokenResponse) {
        handleToken(qiniuTokenResponse);
    }

    @Override
    public void onFail(NetworkResponse response) {
        activity.progressDialog.dismiss();
    }

    public void handleToken(QiniuTokenResponse qiniuTokenResponse) {
        String token = qiniuTokenResponse.getUptoken();
        // A null or empty token returns here without dismissing the progress dialog or starting
        // any upload.
        if (token == null || token.length() <= 0) {
            return;
        }
        activity.uploadImages(list, token);
    }
}
