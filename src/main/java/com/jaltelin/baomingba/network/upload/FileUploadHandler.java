/*
 * Receives one file's upload outcome for an UploadTask: success records the reported string in the
 * task's result map and the manager's cache, while failure or cancellation marks the task failed.
 * Each outcome counts the shared latch down once, which lets the task's wait end.
 */
package com.jaltelin.baomingba.network.upload;

import com.jaltelin.baomingba.network.errors.NoOpMessageSink;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.HashMap;
import java.util.concurrent.CountDownLatch;

/**
 * File upload handler
 */
class FileUploadHandler extends NoOpMessageSink {

    final UploadTask task;
    final CountDownLatch latch;
    final HashMap results;
    final String key;

    FileUploadHandler(UploadTask task, CountDownLatch latch, HashMap results, String key) {
        this.task = task;
        this.latch = latch;
        this.results = results;
        this.key = key;
    }

    @Override
    public void onTip(String msg) {
        // Stored under the local path, so later tasks find it in the cache and skip the upload.
        results.put(key, msg);
        task.manager.putCached(key, msg);
        DebugLog.logDebug("Uploader", "file upload success : " + key);
        latch.countDown();
    }

    @Override
    public void onWarn(String msg) {
        task.failed = true;
        DebugLog.logDebug("Uploader", "file upload fail : " + key);
        latch.countDown();
    }

    @Override
    public void onAlert(String msg) {
        task.failed = true;
        DebugLog.logDebug("Uploader", "file upload cancelled : " + key);
        latch.countDown();
    }

}
