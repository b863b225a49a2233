/*
 * Writes a bitmap into the MediaStore image collection and asks the media scanner to index the
 * resulting file. It then posts a success toast to the main thread. If the insert returns no URI,
 * the whole job goes to ImageUtils.saveBitmapWithPrompt with this task's arguments.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

/**
 * Saves a bitmap to the system gallery, and falls back to ImageUtils.saveBitmapWithPrompt when
 * MediaStore returns a blank URI.
 */
final class ImageSaveTask implements Runnable {
    final Context context;
    final Bitmap bitmap;
    final String title;
    final String description;
    final boolean session;

    ImageSaveTask(Context context, Bitmap bitmap, String title, String description, boolean session) {
        this.context = context;
        this.bitmap = bitmap;
        this.title = title;
        this.description = description;
        this.session = session;
    }

    @Override
    public void run() {
        ImageUtils.ensureCameraDir();
        String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "title", "description");
        if (! StringUtil.isBlank(uri)) {
            Uri pic = Uri.parse(uri);
            String realPath = ImageUtils.getRealPathFromUri(pic, context.getContentResolver());
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + realPath)));
            // The toast goes through the main looper because run() may execute on a background
            // thread; SaveSuccessToastTask reads its context from this task.
            new Handler(Looper.getMainLooper()).post(new SaveSuccessToastTask(this));
        } else {
            ImageUtils.saveBitmapWithPrompt(context, bitmap, title, description, session);
        }
    }
}
