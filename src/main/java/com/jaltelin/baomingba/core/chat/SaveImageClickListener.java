/*
 * Finds a readable file for the message on the pager's current page, decodes it and inserts the
 * bitmap into the system media store. After a successful save it sets activity.hasChanged.
 */
package com.jaltelin.baomingba.core.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import com.easemob.chat.EMMessage;
import com.easemob.chat.ImageMessageBody;
import com.jaltelin.baomingba.component.customView.ToastUtil;

import java.io.File;

/**
 * Saves the picture of the current page to the system gallery. A picture that is not downloaded
 * yet cannot be saved.
 */
class SaveImageClickListener implements View.OnClickListener {
    final ShowBigImage activity;

    SaveImageClickListener(ShowBigImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        EMMessage message = activity.messages.get(activity.viewPager.getCurrentItem());
        ImageMessageBody body = (ImageMessageBody) message.getBody();
        String path = body.getLocalUrl();
        // If the local file is missing, the path ShowBigImage gives for the remote url is tried
        // next; with no remote url, the path is null.
        if (path == null || !new File(path).exists()) {
            path = body.getRemoteUrl() == null ? null : activity.getLocalImagePath(body.getRemoteUrl());
        }
        // A path can be null or missing, and decodeFile returns null for an unreadable file, so
        // one null check covers every failure.
        Bitmap bitmap = path != null && new File(path).exists() ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            ToastUtil.show(activity, "图片尚未下载完成", Toast.LENGTH_SHORT);
            return;
        }
        // The file's name becomes the gallery title, and no description is given.
        MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, new File(path).getName(), null);
        activity.hasChanged = true;
        ToastUtil.show(activity, "图片已保存到相册", Toast.LENGTH_SHORT);
    }
}
