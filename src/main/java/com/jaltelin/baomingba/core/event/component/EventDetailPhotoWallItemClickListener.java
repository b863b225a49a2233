/*
 * Opens the gallery when any item on the detail photo wall is tapped.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;
import android.widget.AdapterView;

class EventDetailPhotoWallItemClickListener implements AdapterView.OnItemClickListener {
    final EventDetailPhotoWallWidget widget;

    EventDetailPhotoWallItemClickListener(EventDetailPhotoWallWidget widget) {
        this.widget = widget;
    }

    /**
     * Position and id are ignored, so every item opens the same gallery call rather than a
     * specific photo.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.widget.openGallery();
    }
}
