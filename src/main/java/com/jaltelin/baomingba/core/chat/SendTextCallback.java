/*
 * Links one sent text message to its row so the adapter can redraw that row when the SDK reports
 * the end of the send.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

/**
 * SDK callback for a sent text: success and failure both redraw the row with its final status.
 */
class SendTextCallback implements EMCallBack {
    final MessageListAdapter adapter;
    final EMMessage message;
    final ViewHolder holder;

    SendTextCallback(MessageListAdapter adapter, EMMessage message, ViewHolder holder) {
        this.adapter = adapter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public void onSuccess() {
        adapter.postStatusUpdate(message, holder);
    }

    @Override
    public void onError(int code, String error) {
        // The code and error text are not used; the same update runs as on success.
        adapter.postStatusUpdate(message, holder);
    }

    @Override
    public void onProgress(int progress, String status) {
    }
}
