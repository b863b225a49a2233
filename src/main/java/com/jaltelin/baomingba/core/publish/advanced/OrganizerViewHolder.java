/*
 * Caches the name, cover and check views of one organizer row, so getView can skip findViewById on
 * recycled rows.
 */
package com.jaltelin.baomingba.core.publish.advanced;

import android.widget.ImageView;
import android.widget.TextView;

public class OrganizerViewHolder {
    final OrganizerAdapter adapter;
    public TextView nameView;
    public ImageView coverView;
    public ImageView checkView;

    public OrganizerViewHolder(OrganizerAdapter adapter) {
        this.adapter = adapter;
    }

}
