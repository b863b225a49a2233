/*
 * Handler on the main looper that invalidates a BMBProgressImage when message 101 arrives.
 */
package com.jaltelin.baomingba.component.customView;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Redraws the spinning progress image on message 101, which its onDraw sends every 50 ms.
 */
class ProgressHandler extends Handler {
    /**
     * Held weakly, so a pending message does not keep the view alive; once the view is collected,
     * messages are ignored.
     */
    private final WeakReference<BMBProgressImage> viewRef;

    ProgressHandler(BMBProgressImage view) {
        // Bound to the main looper, so invalidate runs on the UI thread whatever thread creates
        // the handler.
        super(Looper.getMainLooper());
        this.viewRef = new WeakReference<BMBProgressImage>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        BMBProgressImage view = viewRef.get();
        // Other message codes and views that are not shown are ignored, so nothing is redrawn
        // while the image is hidden.
        if (msg.what == 101 && view != null && view.isShown()) {
            view.invalidate();
        }
    }
}
