package com.jaltelin.baomingba.network.upload;

import com.c.a.b.m;
import com.c.a.c.l;
import com.jaltelin.baomingba.network.errors.MessageSink;

import org.json.JSONObject;

/**
 * Upload response handler
 */
class UploadResponseHandler implements l {

    private MessageSink listener;

    public UploadResponseHandler(MessageSink l) {
        listener = l;
    }

    @Override
    public void a(String s, m m, JSONObject jsonObject) {
        // With no listener, the outcome is dropped.
        if (listener != null) {
            // m.c() is tested before m.b(). Any result matching neither goes to onWarn.
            if (m.c()) {
                listener.onTip(s);
            } else if (m.b()) {
                listener.onAlert(s);
            } else {
                listener.onWarn(s);
            }

        }
    }
}
