/*
 * PhotoView calls this for taps outside the photo whenever it is set.
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.view.View;

/**
 * Called when the user taps anywhere on the view, in view coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
