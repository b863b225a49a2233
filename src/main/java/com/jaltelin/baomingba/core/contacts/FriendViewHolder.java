/*
 * Holds the views of one phone contact row together with the adapter that fills that row.
 */
package com.jaltelin.baomingba.core.contacts;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Row views of a phone contact.
 */
class FriendViewHolder {
    TextView nameView;
    ImageView avatarView;
    TextView statusView;
    TextView phoneView;
    TextView buttonView;

    final PhoneContactsActivity.MyAdapter adapter;

    FriendViewHolder(PhoneContactsActivity.MyAdapter adapter) {
        this.adapter = adapter;
    }
}
