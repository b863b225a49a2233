package com.jaltelin.baomingba.component;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zbar.lib.ZbarManager;

import com.jaltelin.baomingba.utils.ImageUtils;

/**
 * Looks for a QR code in the picture the user picked (first entry of all_path), off the main
 * thread; the scanner then handles the text found, or says that none was found.
 */
class ImageDecodeTask implements Runnable {
    final BMBCaptureActivity activity;
    final Intent data;

    ImageDecodeTask(BMBCaptureActivity activity, Intent data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void run() {
        String[] paths = data.getStringArrayExtra("all_path");
        String result = null;
        if (paths != null && paths.length > 0) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 2;
            Bitmap bitmap = BitmapFactory.decodeFile(paths[0], options);
            if (bitmap != null) {
                byte[] yuv = ImageUtils.bitmapToYuv(bitmap.getWidth(), bitmap.getHeight(), bitmap);
                try {
                    result = new ZbarManager().decode(yuv, bitmap.getWidth(), bitmap.getHeight(), false,
                            0, 0, bitmap.getWidth(), bitmap.getHeight());
                } catch (Exception e) {
                    result = null;
                }
            }
        }
        final String text = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (text == null || text.length() == 0) {
                    activity.onNoCodeFound();
                } else {
                    activity.handleDecode(text);
                }
            }
        });
    }
}
