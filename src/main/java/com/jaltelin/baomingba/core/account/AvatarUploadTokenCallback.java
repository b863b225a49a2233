/*
 * Receives the upload-token reply for a new avatar and uses that token to upload the chosen image
 * file. The UploadTask reports its outcome to AvatarUploadListener, which saves the profile. If
 * the token request fails, the activity's saving dialog is closed and the activity finishes.
 */
package com.jaltelin.baomingba.core.account;

import android.os.AsyncTask;
import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.NetworkResponse;
import com.jaltelin.baomingba.network.okhttp.ApiSubscriber;
import com.jaltelin.baomingba.network.response.qiniu.QiniuTokenResponse;
import com.jaltelin.baomingba.network.upload.UploadTask;

import java.util.Collections;

class AvatarUploadTokenCallback extends ApiSubscriber {
  final PersonInfoActivity activity;

  final String imagePath;

  AvatarUploadTokenCallback(PersonInfoActivity activity, String imagePath) {
    this.activity = activity;
    this.imagePath = imagePath;
  }

  @Override
  public void onSuccess(Object response) {
    startAvatarUpload((QiniuTokenResponse)response);
  }

  public void startAvatarUpload(final QiniuTokenResponse resp) {
    String uptoken = resp.getUptoken();
    // A null or empty token starts no upload, and nothing else is called here.
    if(uptoken != null && uptoken.length() > 0) {
      // 开始上传头像图片
      UploadTask avatarUpload = new UploadTask(Collections.singletonList(imagePath), "", uptoken, new AvatarUploadListener(this));
      // THREAD_POOL_EXECUTOR lets this upload run alongside other AsyncTasks instead of waiting in
      // the default serial queue.
      avatarUpload.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
  }

  @Override
  public void onFail(NetworkResponse resp) {
    // Failure closes the screen without calling updateUser, so the other profile edits are not
    // sent.
    activity.savingDialog.dismiss();
    ToastUtil.show(activity, "\u5934\u50cf\u4e0a\u4f20\u5931\u8d25", Toast.LENGTH_SHORT);
    activity.finish();
  }
}
