package com.jaltelin.baomingba.component.myswitch;

import android.os.Handler;
import android.os.Message;

/**
 * Every post goes through one shared handler, so all switch callbacks run in the order they are
 * queued.
 */
public class SwitchPoster {
    private static final Handler handler = new SwitchHandler();

    /**
     * Posts the runnable to the handler as message 1000, about one frame (16 ms) later.
     */
    public static void postDelayed(Runnable r) {
        Message message = new Message();
        message.what = 1000;
        message.obj = r;

        handler.sendMessageDelayed(message, 16L);
    }
}
