package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Tapping a row's avatar opens the homepage of the message's sender.
 */
class AvatarClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
    final EMMessage message;

    AvatarClickListener(MessageListAdapter adapter, EMMessage message) {
        this.adapter = adapter;
        this.message = message;
    }

    @Override
    public void onClick(View v) {
        adapter.activity.startActivity(NavigationUtils.createHomePageIntent(adapter.activity, message.getFrom()));
    }
}
