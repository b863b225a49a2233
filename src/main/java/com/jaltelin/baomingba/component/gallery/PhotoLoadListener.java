/*
 * Image-loader callback created for each gallery photo. When a bitmap arrives, it records the
 * bitmap's height and width in the adapter's imageSizes map, keyed by photo id, and then posts an
 * AdapterNotifyTask through the loaded view.
 */
package com.jaltelin.baomingba.component.gallery;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import com.jaltelin.baomingba.model.EventGalleryPhotoModel;

/**
 * Remembers a gallery photo's size once it has loaded, then lets the grid lay its row out again
 * at the photo's proportions.
 */
class PhotoLoadListener extends SimpleImageLoadingListener {
    final WaterfallGalleryAdapter adapter;
    final EventGalleryPhotoModel item;

    PhotoLoadListener(WaterfallGalleryAdapter adapter, EventGalleryPhotoModel item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // The first recorded size wins, so reloading the same photo neither overwrites the size
        // nor posts another refresh.
        if (loadedImage == null || adapter.imageSizes.get(item.getId()) != null) {
            return;
        }
        adapter.imageSizes.put(item.getId(), new ImageSize(imageUri, loadedImage.getHeight(), loadedImage.getWidth()));
        // Posting through the view runs the refresh later on the UI thread rather than inside the
        // loader's callback. With no view, the size is still kept.
        if (view != null) {
            view.post(new AdapterNotifyTask(adapter));
        }
    }
}
