/*
 * Acts on the message at the adapter position captured when the listener was created, not on the
 * message shown at tap time.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

/**
 * Tapping the failed mark of a sent row sends the message again: a message in CREATE state is
 * sent when its row is bound.
 */
class StatusIconClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final int position;

    StatusIconClickListener(MessageListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        EMMessage message = adapter.getMessage(position);
        // Only a FAIL message is reset; a tap in any other state, or at a position with no
        // message, does nothing.
        if (message != null && message.status == EMMessage.Status.FAIL) {
            message.status = EMMessage.Status.CREATE;
            adapter.refresh();
        }
    }
}
