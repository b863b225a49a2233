package com.jaltelin.baomingba.component.imagepick1.crop;

import android.graphics.Bitmap;

import java.io.File;
import java.util.concurrent.Future;

/**
 * Runs on a worker thread and blocks until the crop is written to destinationFile.
 */
class CropSaveTask implements Runnable {
  final NewCropImageActivity activity;

  CropSaveTask(NewCropImageActivity activity) {
    this.activity = activity;
  }

  public void run() {
    File saveFile = new File(activity.destinationFile);
    Future<Void> future = activity.cropView.extensions().crop()
            .quality(100)
            .format(Bitmap.CompressFormat.JPEG)
            .into(saveFile);
    // Exceptions from the save are ignored, so the result below is posted either way.
    try {
      // Wait for the file to finish saving.
      future.get();
    } catch (Exception ex) {
    }
    // Setting the result and finishing must happen on the UI thread.
    activity.runOnUiThread(new CropResultRunnable(this));
  }
}
