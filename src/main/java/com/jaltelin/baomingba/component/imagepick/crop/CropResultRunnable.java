/*
 * Posted to the UI thread after a crop save succeeds. Unless the activity is already finishing, it
 * returns both paths as an OK result, under the same keys read at start, and closes the activity.
 */
package com.jaltelin.baomingba.component.imagepick.crop;

import android.app.Activity;
import android.content.Intent;

class CropResultRunnable implements Runnable {
  final CropSaveTask cropTask;

  CropResultRunnable(CropSaveTask task) {
    this.cropTask = task;
  }

  @Override
  public void run() {
    if (!cropTask.activity.isFinishing()) {
      Intent i = new Intent();
      i.putExtra("IMAGE_SOURCE_FILE", cropTask.activity.sourceFile);
      i.putExtra("IMAGE_DESTINATION_FILE", cropTask.activity.destinationFile);
      cropTask.activity.setResult(Activity.RESULT_OK, i);
      cropTask.activity.finish();
    }
  }
}
