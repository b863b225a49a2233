/*
 * Records the result of one UploadTask in the owning ImageUploadTask and counts down the shared
 * latch that doInBackground waits on.
 */
package com.jaltelin.baomingba.core.event.signup;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import com.jaltelin.baomingba.network.upload.UploadCompletionListener;

class ImageUploadListener implements UploadCompletionListener {
    final ImageUploadTask task;
    final CountDownLatch latch;
    /**
     * Index of this upload's condition in the task's list; the result is stored under this index
     * so onPostExecute can match it back.
     */
    final int index;

    ImageUploadListener(ImageUploadTask task, CountDownLatch latch, int index) {
        this.task = task;
        this.latch = latch;
        this.index = index;
    }

    @Override
    public void onUploadCompleted(List<String> uploadedItemNames, boolean hasError) {
        latch.countDown();
        if (hasError) {
            // One failed upload marks the whole task as failed, and its names are not stored.
            task.uploadFailed = true;
        } else {
            task.uploadedUrls.put(index, uploadedItemNames);
        }
    }
}
