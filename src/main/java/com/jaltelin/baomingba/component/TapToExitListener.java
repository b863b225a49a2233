/*
 * Any tap on a photo page calls the image activity's onBackPressed, unless the adapter's busy flag
 * is set. While busy, taps are ignored.
 */
package com.jaltelin.baomingba.component;

import android.view.View;

import com.jaltelin.baomingba.core.chat.photoview.OnPhotoTapListener;

/*
 * Tap to pop the activity.
 */
class TapToExitListener implements OnPhotoTapListener {
    final ImagePagerAdapter adapter;

    TapToExitListener(ImagePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        if (!adapter.busy) {
            adapter.activity.onBackPressed();
        }
    }
}
