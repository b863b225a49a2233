/*
 * Caches a share row's icon and title views so the adapter can rebind recycled rows without
 * looking the views up again.
 */
package com.jaltelin.baomingba.core.event.share;

import android.widget.ImageView;
import android.widget.TextView;

class ShareItemViewHolder {
    final ShareChannelAdapter adapter;
    ImageView icon;
    TextView title;

    ShareItemViewHolder(ShareChannelAdapter adapter) {
        this.adapter = adapter;
    }
}
