/*
 * Opens the detail photo wall's gallery on any click, the same action the back and item listeners
 * take.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

class EventDetailPhotoWallClickListener implements View.OnClickListener {
    final EventDetailPhotoWallWidget widget;

    EventDetailPhotoWallClickListener(EventDetailPhotoWallWidget widget) {
        this.widget = widget;
    }

    @Override
    public void onClick(View view) {
        this.widget.openGallery();
    }
}
