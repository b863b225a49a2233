/*
 * Single static helper that loads an animation resource through AnimationUtils and returns it as
 * an AnimationSet.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.Context;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;

/**
 * Loads the dialog animations. The resource's root must be a set, or the cast throws.
 */
public class AnimationLoader {

    public static AnimationSet loadAnimation(Context context, int animRes) {
        return (AnimationSet) AnimationUtils.loadAnimation(context, animRes);
    }
}
