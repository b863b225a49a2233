/*
 * Caches a gallery row's image view; it is stored in the row's tag so recycled rows skip
 * findViewById.
 */
package com.jaltelin.baomingba.core.event.component;

import android.widget.ImageView;

class EventGalleryViewHolder {
    ImageView photoView;

    final EventGalleryAdapter adapter;

    EventGalleryViewHolder(EventGalleryAdapter adapter) {
        this.adapter = adapter;
    }
}
