/*
 * Click handler for one gallery cell outside manage mode. It opens EventGalleryManagePhotoActivity
 * through startForEvent with the adapter's activity, eventId, photo list and url suffix plus this
 * cell's position.
 */
package com.jaltelin.baomingba.component.gallery;

import android.view.View;

import com.jaltelin.baomingba.core.manage.gallery.EventGalleryManagePhotoActivity;

class PhotoClickListener implements View.OnClickListener {
    final WaterfallGalleryAdapter adapter;
    final int position;

    PhotoClickListener(WaterfallGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventGalleryManagePhotoActivity.startForEvent(
                adapter.activity,
                adapter.eventId,
                position,
                adapter.photos,
                adapter.urlSuffix
        );
    }
}
