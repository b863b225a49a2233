/*
 * Caches the views of one picker row. The adapter fills the fields when it inflates the row and
 * keeps the holder as the row's tag for reuse.
 */
package com.jaltelin.baomingba.core.contacts.friendPicker;

import android.widget.ImageView;
import android.widget.TextView;

public class FriendItemViewHolder {

    public TextView nameView;
    public ImageView avatarView;
    public TextView sourceView;
    public ImageView checkView;
    final FriendPickerActivity.MyAdapter adapter;

    public FriendItemViewHolder(FriendPickerActivity.MyAdapter adapter) {
        this.adapter = adapter;
    }
}
