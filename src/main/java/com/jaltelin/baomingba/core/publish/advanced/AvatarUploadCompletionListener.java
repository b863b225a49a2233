/*
 * Finishes an avatar upload started by AvatarUploadCallback. It dismisses the shared progress
 * dialog, then shows the failure toast, or shows success and records the returned key on the
 * activity.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.widget.Toast;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

class AvatarUploadCompletionListener implements UploadCompletionListener {

    final AvatarUploadCallback parent;

    AvatarUploadCompletionListener(AvatarUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onUploadCompleted(List<String> keys, boolean error) {
        parent.progressDialog.dismiss();
        if (error) {
            ToastUtil.show(parent.activity, parent.activity.getString(R.string.fail_upload_image), Toast.LENGTH_SHORT);
        } else {
            ToastUtil.show(parent.activity, "头像上传成功", Toast.LENGTH_SHORT);
            // Only one image path was submitted, so the first key is the avatar's.
            parent.activity.avatarKey = keys.get(0);
        }
    }

}
