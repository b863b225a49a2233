/*
 * Stores the row's text in adapter.text and opens the adapter's popup. That single field always
 * holds the text of the last long-pressed row.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

/**
 * A long press on a text row offers to copy its text.
 */
class TextLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter adapter;
    final EMMessage message;

    TextLongClickListener(MessageListAdapter adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public boolean onLongClick(View v) {
        adapter.text = ((TextMessageBody) message.getBody()).getMessage();
        adapter.popup.show();
        // Returning true consumes the press, so no click follows it.
        return true;
    }
}
