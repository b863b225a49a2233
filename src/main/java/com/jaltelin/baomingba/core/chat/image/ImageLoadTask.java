/*
 * Loads a chat image thumbnail in the background. On success it shows the bitmap, caches it and
 * makes the view open the full image when tapped. The arguments arrive as one positional array and
 * are kept in fields that ImageClickListener and ImageRetryRunnable read later. When no bitmap
 * loads for a failed message, it can start a background fetch.
 */
package com.jaltelin.baomingba.core.chat.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.easemob.chat.EMMessage;
import com.easemob.util.ImageUtils;
import com.jaltelin.baomingba.utils.BitmapCache;
import com.jaltelin.baomingba.utils.PhoneUtils;

import java.io.File;

public class ImageLoadTask extends AsyncTask {
    EMMessage.ChatType chatType;
    Activity activity;
    private ImageView imageView = null;
    String localPath = null;
    String thumbnailPath = null;
    String remotePath = null;
    EMMessage message = null;

    protected Object doInBackground(Object[] objArr) {
        return loadImage(objArr);
    }

    protected void onPostExecute(Object obj) {
        showBitmap((Bitmap) obj);
    }

    /**
     * Expects seven arguments in this order: thumbnail path, local path, remote path, chat type,
     * ImageView, Activity and message. A shorter array or a wrong type throws here, in the
     * background.
     */
    protected Bitmap loadImage(Object... parms) {
        this.thumbnailPath = (String) parms[0];
        this.localPath = (String) parms[1];
        this.remotePath = (String) parms[2];
        this.chatType = (EMMessage.ChatType) parms[3];
        this.imageView = (ImageView) parms[4];
        this.activity = (Activity) parms[5];
        this.message = (EMMessage) parms[6];
        // The thumbnail file is preferred. Otherwise only outgoing messages fall back to the local
        // file, and each decode is scaled for 240 by 240. A received message with no thumbnail
        // yields null.
        if (new File(this.thumbnailPath).exists()) {
            return ImageUtils.decodeScaleImage(this.thumbnailPath, 240, 240);
        }
        return this.message.direct == EMMessage.Direct.SEND ? ImageUtils.decodeScaleImage(this.localPath, 240, 240) : null;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    protected void showBitmap(Bitmap img) {
        if (img != null) {
            this.imageView.setImageBitmap(img);
            // The cache key is the thumbnail path, the same value set as the view's tag just
            // below.
            BitmapCache.getInstance().putBitmap(this.thumbnailPath, img);
            this.imageView.setClickable(true);
            this.imageView.setTag(this.thumbnailPath);
            this.imageView.setOnClickListener(new ImageClickListener(this));
        } else if (this.message.status == EMMessage.Status.FAIL && PhoneUtils.getNetworkType(this.activity) == 0) {
            // Fetch the message again in the background
            new Thread(new ImageRetryRunnable(this)).start();
        }
    }
}
