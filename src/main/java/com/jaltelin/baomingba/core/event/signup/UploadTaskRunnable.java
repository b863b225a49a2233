/*
 * Starts one UploadTask on AsyncTask's shared thread pool so uploads can run in parallel;
 * ImageUploadTask posts this runnable to the UI thread.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.os.AsyncTask;

import com.jaltelin.baomingba.network.upload.UploadTask;

class UploadTaskRunnable implements Runnable {
    final ImageUploadTask outer;
    final UploadTask uploadTask;

    UploadTaskRunnable(ImageUploadTask outer, UploadTask uploadTask) {
        this.outer = outer;
        this.uploadTask = uploadTask;
    }

    @Override
    public void run() {
        uploadTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
    }
}
