/*
 * PhotoView reports taps on the drawn image through this interface, after converting them to
 * fractions.
 */
package com.jaltelin.baomingba.core.chat.photoview;

import android.view.View;

/**
 * Called when the user taps on the photo. x and y are fractions (0..1) of the photo's width and
 * height.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
