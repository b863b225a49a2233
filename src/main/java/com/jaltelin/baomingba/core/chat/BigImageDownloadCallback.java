package com.jaltelin.baomingba.core.chat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.easemob.EMCallBack;
import com.jaltelin.baomingba.utils.BitmapCache;

/**
 * Download of a big picture in ShowBigImage: the downloaded file is shown on the UI thread; a
 * failed download leaves the placeholder.
 */
class BigImageDownloadCallback implements EMCallBack {
    final ShowBigImage activity;
    final ImageViewHolder holder;
    final String localPath;

    BigImageDownloadCallback(ShowBigImage activity, ImageViewHolder holder) {
        this.activity = activity;
        this.holder = holder;
        this.localPath = activity.localPath;
    }

    @Override
    public void onSuccess() {
        final Bitmap bitmap = BitmapFactory.decodeFile(localPath);
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (bitmap != null) {
                    BitmapCache.getInstance().putBitmap(localPath, bitmap);
                    holder.imageView.setImageBitmap(bitmap);
                    activity.bitmap = bitmap;
                } else {
                    holder.imageView.setImageResource(activity.placeholderImage);
                }
            }
        });
    }

    @Override
    public void onError(int code, String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                holder.imageView.setImageResource(activity.placeholderImage);
            }
        });
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
