/*
 * Image-loading listener for one navigator icon. On success it stores the bitmap in the shared
 * SparseArray at its own index, and on success or failure it counts down the shared latch once.
 * This lets NavigatorIconLoadTask's await return once every URL has reported.
 */
package com.jaltelin.baomingba.core.main;

import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jaltelin.baomingba.utils.DebugLog;

import java.util.concurrent.CountDownLatch;

class NavigatorIconLoadListener extends SimpleImageLoadingListener {
    final NavigatorIconLoadTask task;
    final CountDownLatch latch;
    final SparseArray array;
    final int index;

    NavigatorIconLoadListener(NavigatorIconLoadTask task, CountDownLatch latch, SparseArray array, int index) {
        this.task = task;
        this.latch = latch;
        this.array = array;
        this.index = index;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        DebugLog.logDebug("Navigator", "bitmap download success :" + imageUri);
        array.put(index, loadedImage);
        latch.countDown();
    }

    /**
     * A failure stores nothing, so the array ends up smaller than the URL count and the task
     * returns null.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        DebugLog.logDebug("Navigator", "bitmap download fail :" + imageUri);
        latch.countDown();
    }
}
