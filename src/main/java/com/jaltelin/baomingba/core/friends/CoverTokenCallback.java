/*
 * Receives the upload token response for a new cover and, if the token is non-empty, hands it with
 * the photo list to the activity's submitCover. A failed request only dismisses the activity's
 * loading dialog.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;

import java.util.List;

/**
 * upload token callback
 */
class CoverTokenCallback extends ApiSubscriber<QiniuTokenResponse> {

    final HomePageActivity activity;
    final List photos;

    CoverTokenCallback(HomePageActivity activity, List photos) {
        this.activity = activity;
        this.photos = photos;
    }

    @Override
    public void onSuccess(QiniuTokenResponse data) {
        handleToken(data);
    }

    public void handleToken(QiniuTokenResponse response) {
        final String upToken = response.getUptoken();

        // A null or empty token starts no upload.
        if (upToken != null && upToken.length() > 0) {
            // start upload
            activity.submitCover(upToken, photos);
        }
    }

    @Override
    public void onFail(NetworkResponse error) {
        activity.loadingDialog.dismiss();
    }
}
