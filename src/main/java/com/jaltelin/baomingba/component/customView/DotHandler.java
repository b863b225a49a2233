/*
 * Holds the view weakly so queued messages do not keep it alive. If the view is collected or not
 * shown, it is not invalidated, so onDraw sends no new message and the redraw loop stops.
 */
package com.jaltelin.baomingba.component.customView;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * Redraws the dot loading view on message 101, which its onDraw sends every 300 ms.
 */
class DotHandler extends Handler {
    private final WeakReference<DotLoadingView> viewRef;

    DotHandler(DotLoadingView view) {
        super(Looper.getMainLooper());
        this.viewRef = new WeakReference<DotLoadingView>(view);
    }

    @Override
    public void handleMessage(Message msg) {
        DotLoadingView view = viewRef.get();
        if (msg.what == 101 && view != null && view.isShown()) {
            view.invalidate();
        }
    }
}
