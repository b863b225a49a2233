/*
 * Photo wall action that opens the event gallery for the activity's event id. It passes whether
 * the current user owns the event and the fixed argument 257.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.core.event.component.PhotosWallAction;
import com.jaltelin.baomingba.core.manage.gallery.EventGalleryActivity;

class GalleryOpenCallback implements PhotosWallAction {
    final EventDetailActivity activity;

    GalleryOpenCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        EventGalleryActivity.startWithOwnFlag(activity,
                activity.eventId,
                activity.event.getUserStatus().isOwned(),
                257);
    }
}
