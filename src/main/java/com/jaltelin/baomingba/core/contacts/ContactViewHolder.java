/*
 * Plain holder for one contact row's avatar, title, subtitle and check views, keeping the
 * ContactAdapter passed at construction.
 */
package com.jaltelin.baomingba.core.contacts;

import android.widget.ImageView;
import android.widget.TextView;

public class ContactViewHolder {

    public ImageView avatarView;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView checkButton;

    final ContactAdapter adapter;

    public ContactViewHolder(ContactAdapter adapter) {
        this.adapter = adapter;
    }
}
