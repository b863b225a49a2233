/*
 * Computes and caches the display size of one gallery item's image in the adapter's imageSizes
 * map, keyed by the item view's id. When run, it keeps a valid cached entry. Otherwise it may
 * refresh the adapter's shared coverWidth from the view, narrows very wide images, and stores a
 * new ImageSize.
 */
package com.jaltelin.baomingba.component.gallery;

import android.view.View;

class ImageSizeTask implements Runnable {

  final String imageUrl;
  final View imageView;
  final int width;
  final int height;
  final ImageSizeOwner owner;

  ImageSizeTask(ImageSizeOwner owner, String imageUrl, View imageView, int width, int height) {
    this.owner = owner;
    this.imageUrl = imageUrl;
    this.imageView = imageView;
    this.width = width;
    this.height = height;
  }

  @Override
  public void run() {
    ImageSize size = owner.adapter.imageSizes.get(owner.itemView.getId());
    // Recomputes when nothing is cached for this view id, or when the cached URL differs and a
    // view is present; with a null view, a stale entry is kept.
    if (size == null || (!size.getUrl().equals(imageUrl) && imageView != null)) {
      int targetWidth = width;
      int targetHeight = height;

      if (imageView != null && owner.adapter.coverWidth != 0 && imageView.getWidth() != 0) {
        owner.adapter.coverWidth = imageView.getWidth();
      }

      // very wide images are clamped to 2.5 times the cover width (or the height)
      if ((float) width / height > 2.5f) {
        // Example: width 1000 and height 200 give a ratio of 5. With coverWidth 300 the target
        // width becomes 750; with coverWidth 0 it becomes 500, from the height.
        targetWidth = owner.adapter.coverWidth != 0 ? (int) (owner.adapter.coverWidth * 2.5f)
            : (int) (targetHeight * 2.5f);
      }

      size = new ImageSize(imageUrl, targetHeight, targetWidth);

      owner.adapter.imageSizes.put(owner.itemView.getId(), size);
    }
  }
}
