/*
 * Computes (t - 1)^5 + 1. For example, t = 0 gives 0, t = 0.5 gives 0.96875, and t = 1 gives 1.
 */
package com.jaltelin.baomingba.component;

import android.view.animation.Interpolator;

/**
 * Quintic ease-out curve.
 */
final class QuinticEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        --t;
        return t * t * t * t * t + 1;
    }
}
