/*
 * Pairs a gallery adapter with one row's view, so code that learns a photo's size can reach both
 * the size store and the row.
 */
package com.jaltelin.baomingba.component.gallery;

import android.view.View;

/**
 * A gallery row whose photo size is being worked out: the adapter that keeps the sizes and the
 * row's view.
 */
class ImageSizeOwner {
    final WaterfallGalleryAdapter adapter;
    final View itemView;

    ImageSizeOwner(WaterfallGalleryAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
    }
}
