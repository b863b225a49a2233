/*
 * A single tap on a photo calls onBackPressed on the adapter's activity, so tapping closes the
 * viewer the same way the back key does.
 */
package com.jaltelin.baomingba.core.manage.gallery;

import android.view.View;

import com.jaltelin.baomingba.core.chat.photoview.OnViewTapListener;

class PhotoViewTapListener implements OnViewTapListener {

    final EventGalleryManagePagerAdapter.ViewHolder holder;

    PhotoViewTapListener(EventGalleryManagePagerAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        holder.adapter.activity.onBackPressed();
    }

}
