/*
 * Universal Image Loader callback. On success it hands the bitmap to BlurUtils.blurInto, targeting
 * the fragment's mOptionCover; the other three callbacks do nothing.
 */
package com.jaltelin.baomingba.core.publish.ballot.canvass;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * Shows the loaded option picture, blurred, as the cover of the canvass detail. A failed or
 * cancelled load leaves the cover as it was.
 */
class CoverLoadingListener implements ImageLoadingListener {
    final CanvassDetailFragment fragment;

    CoverLoadingListener(CanvassDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The view may be gone when the picture arrives late.
        if (fragment.mOptionCover != null) {
            // Downscale 8, then radius 9. A 720-pixel-wide picture becomes 90 wide, and each
            // output pixel averages up to 19 pixels in each direction, giving a strong blur at low
            // cost.
            BlurUtils.blurInto(fragment.mOptionCover, bitmap, 9.0F, 8.0F);
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
