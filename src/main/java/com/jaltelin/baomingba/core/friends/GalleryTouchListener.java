/*
 * Answers the gallery wrapper's scroll-permission check by opening the row's event detail and
 * always reporting the scroll as allowed.
 */
package com.jaltelin.baomingba.core.friends;

import com.jaltelin.baomingba.component.customView.ScrollPermissionCheck;
import com.jaltelin.baomingba.model.HomepageEventModel;

class GalleryTouchListener implements ScrollPermissionCheck {

    final HomepageEventViewHolder holder;
    final HomepageEventModel model;

    GalleryTouchListener(HomepageEventViewHolder holder, HomepageEventModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public boolean isAllowed() {
        // Each check opens the detail screen again.
        holder.openEventDetail(model);
        return true;
    }
}
