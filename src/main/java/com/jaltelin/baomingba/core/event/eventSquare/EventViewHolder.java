/*
 * Holds one event row's views, looked up once at inflation and kept as the row's tag for reuse.
 */
package com.jaltelin.baomingba.core.event.eventSquare;

import android.widget.ImageView;
import android.widget.TextView;

class EventViewHolder {
    final EventListAdapter adapter;
    ImageView cover;
    TextView title;
    TextView organizer;
    TextView createTime;
    TextView city;
    TextView signUp;

    EventViewHolder(EventListAdapter adapter) {
        this.adapter = adapter;
    }
}
