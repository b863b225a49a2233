/*
 * Deferred task that points the activity's comment input bar at a target. When it runs, it passes
 * the code, text, extra and params captured at construction to setTarget, with the fourth argument
 * fixed to true.
 */
package com.jaltelin.baomingba.core.event;

import java.util.Map;

class CommentResendRunnable implements Runnable {
    final EventDetailActivity activity;
    final int code;
    final String text;
    final String extra;
    final Map params;

    CommentResendRunnable(EventDetailActivity activity, int code, String text, String extra, Map params) {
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
