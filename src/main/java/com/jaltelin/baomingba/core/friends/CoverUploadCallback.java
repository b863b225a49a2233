/*
 * Handles the end of a cover upload by dismissing the activity's loading dialog first. It then
 * either shows a short toast or passes the first returned key to the activity's updateCover.
 */
package com.jaltelin.baomingba.core.friends;

import android.widget.Toast;

import com.jaltelin.baomingba.component.customView.ToastUtil;
import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

import java.util.List;

/**
 * receive cover image upload completion callback
 */
class CoverUploadCallback implements UploadCompletionListener {

    final HomePageActivity activity;

    CoverUploadCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUploadCompleted(List<String> wrappedKeys, boolean allCompleted) {
        activity.loadingDialog.dismiss();

        if (allCompleted) {
            ToastUtil.show(activity, "封面上传没有成功", Toast.LENGTH_SHORT);
        } else {
            // An empty key list leads to no update call, and keys after the first are ignored.
            if (wrappedKeys.size() > 0) {
                String result = wrappedKeys.get(0);
                //request
                activity.updateCover(result);
            }
        }
    }
}
