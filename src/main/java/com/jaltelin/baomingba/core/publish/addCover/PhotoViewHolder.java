/*
 * Holds a cover row's image and tag views so a recycled row can be rebound without looking them up
 * again.
 */
package com.jaltelin.baomingba.core.publish.addCover;

import android.widget.ImageView;
import android.widget.RelativeLayout;

class PhotoViewHolder {
    final CoverPhotoAdapter adapter;
    ImageView photoImage;
    RelativeLayout tagWrapper;

    PhotoViewHolder(CoverPhotoAdapter coverPhotoAdapter) {
        adapter = coverPhotoAdapter;
    }
}
