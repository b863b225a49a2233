/*
 * Finishes the avatar step of saving the profile: whatever the upload outcome, it hands control
 * back to the activity's updateUser.
 */
package com.jaltelin.baomingba.core.account;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

class AvatarUploadListener implements UploadCompletionListener {
  final AvatarUploadTokenCallback parent;

  AvatarUploadListener(AvatarUploadTokenCallback parent) {
    this.parent = parent;
  }

  @Override
  public void onUploadCompleted(final List<String> uploads, final boolean err) {
    // On success, the first key in the list becomes the user's avatar before the profile is saved;
    // AvatarUploadTokenCallback builds the upload from a single image path.
    if (!err) {
      parent.activity.avatarKey = uploads.get(0);
      parent.activity.currentUser.setAvatar(parent.activity.avatarKey);
      parent.activity.updateUser();
    } else {
      // 上传图片失败
      ToastUtil.show(parent.activity, "\u4e0a\u4f20\u5934\u50cf\u5931\u8d25", Toast.LENGTH_SHORT);
      // After a failed upload the profile is still saved, just without the new avatar.
      parent.activity.updateUser();
    }
  }
}
