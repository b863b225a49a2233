/*
 * Network callback for the share-to-moment request. It holds no state beyond the activity and the
 * loading dialog that the activity opened before sending.
 */
package com.jaltelin.baomingba.core.event.share;

import android.app.Activity;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.LoadingDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.okhttp.EmptyResponse;

/**
 * Result of posting to the moment feed: the loading dialog closes; on success the screen closes
 * with RESULT_OK, on failure it stays so the message can be sent again.
 */
class ShareMomentCallback extends ApiSubscriber<EmptyResponse> {
    final ShareToMomentActivity activity;
    final LoadingDialog loadingDialog;

    ShareMomentCallback(ShareToMomentActivity activity, LoadingDialog loadingDialog) {
        this.activity = activity;
        this.loadingDialog = loadingDialog;
    }

    @Override
    public void onSuccess(EmptyResponse response) {
        // The dialog is dismissed first in both branches, so it never outlives the request.
        loadingDialog.dismiss();
        ToastUtil.show(activity, "分享成功", Toast.LENGTH_SHORT);
        // The result is set before finish, so a caller that started this screen for a result
        // receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onFail(NetworkResponse response) {
        loadingDialog.dismiss();
        // Only the server's message is shown, and the activity is left open.
        ToastUtil.show(activity, response.getMessage(), Toast.LENGTH_SHORT);
    }
}
