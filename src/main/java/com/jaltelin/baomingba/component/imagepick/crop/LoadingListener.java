/*
 * Handles the image loader's callbacks for the crop screen. A decoded bitmap goes to the crop
 * view. A failed load or a null bitmap closes the activity, and finish is skipped if it is already
 * finishing.
 */
package com.jaltelin.baomingba.component.imagepick.crop;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class LoadingListener extends SimpleImageLoadingListener {
  final NewCropImageActivity activity;

  LoadingListener(NewCropImageActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
    // A null bitmap leaves nothing to crop, so it is handled like a failure.
    if (loadedImage == null) {
      if (!activity.isFinishing()) {
        activity.finish();
      }
    } else {
      activity.cropView.setImageBitmap(loadedImage);
    }

  }

  @Override
  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    if (!activity.isFinishing()) {
      activity.finish();
    }
  }
}
