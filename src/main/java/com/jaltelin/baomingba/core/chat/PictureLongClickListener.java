/*
 * Always returns true for any view it is set on, so a long press on a picture row stops here and
 * shows no menu.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

/**
 * Picture rows offer no long-press action; the press is consumed so no click follows it.
 */
class PictureLongClickListener implements View.OnLongClickListener {
    final MessageListAdapter adapter;

    PictureLongClickListener(MessageListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean onLongClick(View v) {
        return true;
    }
}
