/*
 * Decodes an image file outside the UI thread, scaled by the requested width and height, and shows
 * it in a PhotoView. onPreExecute hides the view when the file reports a non-zero rotation, and
 * showBitmap makes it visible again once decoding ends. A successful decode is cached under its
 * path. A failed one shows a bundled failure image instead.
 */
package com.jaltelin.baomingba.core.chat.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;

import com.easemob.util.ImageUtils;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.core.chat.photoview.PhotoView;
import com.jaltelin.baomingba.utils.BitmapCache;

public class ImageDecodeTask extends AsyncTask {
    private Context context;
    private int height;
    private String path;
    private PhotoView photoView;
    private int width;

    /**
     * The raw AsyncTask hooks only cast and hand off to the typed decodeBitmap and showBitmap
     * methods below.
     */
    protected Object doInBackground(Object[] objArr) {
        return decodeBitmap();
    }

    protected void onPostExecute(Object obj) {
        showBitmap((Bitmap) obj);
    }

    public ImageDecodeTask(Context context, String path, PhotoView image, int reqWidth, int reqHeight) {
        this.context = context;
        this.path = path;
        this.photoView = image;
        this.width = reqWidth;
        this.height = reqHeight;
    }

    protected void onPreExecute() {
        super.onPreExecute();
        if (ImageUtils.readPictureDegree(this.path) != 0) {
            this.photoView.setVisibility(View.INVISIBLE);
        } else {
            this.photoView.setVisibility(View.VISIBLE);
        }
    }

    protected Bitmap decodeBitmap(Void... voids) {
        return ImageUtils.decodeScaleImage(this.path, this.width, this.height);
    }

    protected void showBitmap(Bitmap bitmap) {
        super.onPostExecute(bitmap);
        this.photoView.setVisibility(View.VISIBLE);
        if (bitmap != null) {
            // Only real decodes are cached, keyed by file path, so the failure placeholder never
            // enters BitmapCache.
            BitmapCache.getInstance().putBitmap(this.path, bitmap);
        } else {
            // Reached when decodeScaleImage returns null, for example when the file cannot be
            // read.
            bitmap = BitmapFactory.decodeResource(this.context.getResources(), R.mipmap.chat_img_msg_recv_fail);
        }
        this.photoView.setImageBitmap(bitmap);
    }
}
