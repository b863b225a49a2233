package com.jaltelin.baomingba.component.imagepick.crop;

import android.app.Activity;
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
    // If the save fails, the crop is cancelled and no result path is posted.
    try {
      // Wait for the file to finish saving.
      future.get();
    } catch (Exception ex) {
      activity.runOnUiThread(new Runnable() {
        public void run() {
          activity.setResult(Activity.RESULT_CANCELED);
          activity.finish();
        }
      });
      return;
    }
    // Setting the result and finishing must happen on the UI thread.
    activity.runOnUiThread(new CropResultRunnable(this));
  }
}
