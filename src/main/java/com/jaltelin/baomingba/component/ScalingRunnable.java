/*
 * Animates a pull-to-zoom header back to its normal height. start records the time, the duration
 * and the current scale, which is the header container's bottom divided by headerHeight. It then
 * posts this runnable. Each run sets the header height from the interpolated scale and reposts
 * itself until the scale reaches 1 or stop sets finished.
 */
package com.jaltelin.baomingba.component;

import android.os.SystemClock;
import android.view.ViewGroup;

import com.jaltelin.baomingba.utils.DebugLog;

class ScalingRunnable implements Runnable {
    protected long duration;
    protected boolean finished;
    protected float startScale;
    protected long startTime;
    final PullToZoomListViewEx zoomListView;

    ScalingRunnable(PullToZoomListViewEx zoomListView) {
        this.zoomListView = zoomListView;
        // Starts as finished, so isFinished is true before the first start.
        this.finished = true;
    }

    public void stop() {
        this.finished = true;
    }

    public boolean isFinished() {
        return this.finished;
    }

    @Override
    public void run() {
        if ((this.zoomListView.zoomView != null) && (!this.finished) && (this.startScale > 1.0D)) {
            float f1 = ((float) SystemClock.currentThreadTimeMillis() - (float) this.startTime) / (float) this.duration;
            // With interpolated value v, scale = startScale - v * (startScale - 1), so v = 0 gives
            // startScale and v = 1 gives 1. For example, startScale 1.5 and headerHeight 200 give
            // a height of 300 at v = 0.
            float f2 = this.startScale - PullToZoomListViewEx.sInterpolator.getInterpolation(f1) * (this.startScale - 1.0F);
            ViewGroup.LayoutParams layoutParams = this.zoomListView.headerContainer.getLayoutParams();
            DebugLog.logInfo(PullToZoomListViewEx.TAG, "ScalingRunnable --> f2 = " + f2);
            if (f2 > 1.0F) {
                layoutParams.height = ((int) (f2 * this.zoomListView.headerHeight));
                this.zoomListView.headerContainer.setLayoutParams(layoutParams);
                this.zoomListView.post(this);
            } else {
                this.finished = true;
            }
        }
    }

    public void start(long duration) {
        if (this.zoomListView.zoomView != null) {
            this.startTime = SystemClock.currentThreadTimeMillis();
            this.duration = duration;
            this.startScale = ((float) this.zoomListView.headerContainer.getBottom() / this.zoomListView.headerHeight);
            this.finished = false;
            this.zoomListView.post(this);
        }
    }
}
