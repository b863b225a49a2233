/*
 * Deferred task that retargets the activity's comment input bar. The code, text, extra and params
 * are captured at construction and handed to setTarget only when run executes, always with true as
 * the fourth argument.
 */
package com.jaltelin.baomingba.core.event;

import java.util.Map;

class CommentSendRunnable implements Runnable {
    final EventDetailActivity activity;
    final int code;
    final String text;
    final String extra;
    final Map params;

    CommentSendRunnable(EventDetailActivity activity, int code, String text, String extra, Map params) {
        this.activity = activity;
        this.code = code;
        this.text = text;
        this.extra = extra;
        this.params = params;
    }

    @Override
    public void run() {
        activity.mInputBar.setTarget(code, text, extra, true, params);
    }
}
