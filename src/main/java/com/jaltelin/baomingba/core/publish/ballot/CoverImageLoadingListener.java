/*
 * Image-loading listener for the show-off screen. Once the cover bitmap arrives, it blurs the
 * bitmap into the fragment's header cover view.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.jaltelin.baomingba.core.publish.ballot.canvass.BlurUtils;

class CoverImageLoadingListener extends SimpleImageLoadingListener {
    final BallotResultShowOffFragment fragment;

    CoverImageLoadingListener(BallotResultShowOffFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        BlurUtils.blurInto(this.fragment.headerCover, bitmap, 9.0F, 8.0F);
    }

    /**
     * Failures are ignored, and the header keeps whatever it showed before.
     */
    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }
}
