/*
 * Handles a back event on the detail photo wall by opening the gallery, and always reports true to
 * the caller.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.component.customView.OnBackListener;

class EventDetailPhotoWallBackListener implements OnBackListener {
    final EventDetailPhotoWallWidget widget;

    EventDetailPhotoWallBackListener(EventDetailPhotoWallWidget widget) {
        this.widget = widget;
    }

    @Override
    public boolean onBack() {
        this.widget.openGallery();
        return true;
    }
}
