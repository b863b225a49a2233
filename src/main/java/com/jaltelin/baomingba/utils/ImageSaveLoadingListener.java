/*
 * Bridges the image loader's callbacks to ImageUtils.onImageLoaded, carrying the context, title
 * and description given when downloadAndSave starts the load. A finished load passes the bitmap
 * on; a failed one passes null, which onImageLoaded turns into the failure toast.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * Receives an image the user asked to save and hands it to ImageUtils for the gallery.
 */
class ImageSaveLoadingListener extends SimpleImageLoadingListener {
    /**
     * Used for toasts and, through onImageLoaded, to start the gallery save.
     */
    final Context context;
    final String title;
    final String description;

    ImageSaveLoadingListener(Context context, String title, String description) {
        this.context = context;
        this.title = title;
        this.description = description;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        ImageUtils.onImageLoaded(context, loadedImage, title, description);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        ImageUtils.onImageLoaded(context, null, title, description);
    }
}
