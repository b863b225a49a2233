/*
 * Translates a Qiniu upload completion into one MessageSink call, forwarding the completion's
 * string argument unchanged; the parsed JSON reply is not used.
 */
package com.jaltelin.baomingba.network.upload;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.jaltelin.baomingba.network.errors.MessageSink;

import org.json.JSONObject;

/**
 * Upload response handler
 */
class UploadResponseHandler implements UpCompletionHandler {

    private MessageSink listener;

    public UploadResponseHandler(MessageSink l) {
        listener = l;
    }

    @Override
    public void complete(String s, ResponseInfo m, JSONObject jsonObject) {
        // With no listener the outcome is discarded.
        if (listener != null) {
            // m.isOK() is tested before m.isCancelled(). Any result matching neither goes to onWarn.
            if (m.isOK()) {
                listener.onTip(s);
            } else if (m.isCancelled()) {
                listener.onAlert(s);
            } else {
                listener.onWarn(s);
            }

        }
    }
}
