/*
 * Because the handler is tied to the main looper at construction, the sending thread does not
 * matter. Any message whose what is not 1000, or whose obj is not a Runnable, is ignored.
 */
package com.jaltelin.baomingba.component.myswitch;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Runs the runnables SwitchPoster posts (message 1000) on the main thread.
 */
class SwitchHandler extends Handler {

    SwitchHandler() {
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 1000 && msg.obj instanceof Runnable) {
            ((Runnable) msg.obj).run();
        }
    }
}
