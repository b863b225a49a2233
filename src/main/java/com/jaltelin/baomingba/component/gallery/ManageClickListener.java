/*
 * Click handler for one gallery cell in manage mode. It opens EventGalleryManagePhotoActivity
 * through startForUser, passing the adapter's activity, eventKey, photo list and url suffix with
 * this cell's position.
 */
package com.jaltelin.baomingba.component.gallery;

import android.view.View;

import com.jaltelin.baomingba.core.manage.gallery.EventGalleryManagePhotoActivity;

class ManageClickListener implements View.OnClickListener {
    final WaterfallGalleryAdapter adapter;
    final int position;

    ManageClickListener(WaterfallGalleryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        EventGalleryManagePhotoActivity.startForUser(
                adapter.activity,
                adapter.eventKey,
                position,
                adapter.photos,
                adapter.urlSuffix
        );
    }
}
