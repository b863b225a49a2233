/*
 * While pressed the image gets a dark overlay, which is removed on release.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image that darkens while pressed, so a tap on it shows.
 */
public class FeedBackImageView extends ImageView {

    public FeedBackImageView(Context context) {
        super(context);
    }

    public FeedBackImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        if (pressed) {
            // Black at alpha 80 of 255. SRC_ATOP tints only the pixels the image draws, so its
            // transparent parts stay clear.
            setColorFilter(Color.argb(80, 0, 0, 0), PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
    }
}
