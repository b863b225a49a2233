/*
 * Handles the second step of an avatar upload. When the token request succeeds, it takes the
 * upload token from the response and starts an UploadTask for the single image path on the
 * thread-pool executor. Completion then goes to AvatarUploadCompletionListener, which shares this
 * object's activity and progress dialog. If the request fails, the dialog is dismissed here and a
 * short error toast is shown.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.os.AsyncTask;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ProgressDialog;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.upload.UploadTask;

import java.util.Collections;

class AvatarUploadCallback extends ApiSubscriber {

    final SetOrganizerActivity activity;
    final String imagePath;
    final ProgressDialog progressDialog;

    AvatarUploadCallback(SetOrganizerActivity activity, String imagePath,
                         ProgressDialog progressDialog) {
        this.activity = activity;
        this.imagePath = imagePath;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(Object response) {
        uploadAvatar((QiniuTokenResponse) response);
    }

    public void uploadAvatar(QiniuTokenResponse qiniuToken) {
        String uptoken = qiniuToken.getUptoken();
        // A null or empty token starts no upload, so no completion callback follows.
        if (uptoken != null && uptoken.length() > 0) {
            // THREAD_POOL_EXECUTOR lets the task run in parallel instead of queuing behind other
            // AsyncTasks on the serial default executor.
            new UploadTask(Collections.singletonList(imagePath), "",
                    uptoken, new AvatarUploadCompletionListener(this))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    @Override
    public void onFail(NetworkResponse networkResponse) {
        progressDialog.dismiss();
        ToastUtil.show(activity, "头像上传失败", Toast.LENGTH_SHORT);
    }

}
