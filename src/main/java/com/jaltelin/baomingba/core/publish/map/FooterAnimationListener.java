/*
 * Makes the map fragment's footer visible once an animation ends; animateFooter attaches it to the
 * footer's scale-up animation.
 */
package com.jaltelin.baomingba.core.publish.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class FooterAnimationListener extends AnimatorListenerAdapter {
    final MapLocationFragment fragment;

    FooterAnimationListener(MapLocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.mFooter.setVisibility(View.VISIBLE);
    }
}
