/*
 * Click handler for one pager page; it toggles the like on the photo at the position stored when
 * the listener was created.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;

class PhotoItemClickListener implements View.OnClickListener {
    final EventGalleryManagePagerAdapter.ViewHolder holder;
    final int position;

    PhotoItemClickListener(EventGalleryManagePagerAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        holder.adapter.toggleLike(position);
    }
}
