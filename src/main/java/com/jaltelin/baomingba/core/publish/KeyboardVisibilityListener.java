/*
 * On every global layout, picks refreshFragment or reloadFragment by how much of the root view the
 * content view and action bar leave uncovered.
 */
package com.jaltelin.baomingba.core.publish;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PublishEventActivity activity;
    final View view;

    KeyboardVisibilityListener(PublishEventActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        int heightDiff = view.getRootView().getHeight() - view.getHeight() - activity.getSupportActionBar().getHeight();
        // E.g. root 1920 px, view 1000, bar 150 gives 770; if 100 dp is 300 px, refreshFragment
        // runs.
        if (heightDiff > DensityUtils.dpToPx(activity, 100.0F)) {
            activity.refreshFragment();
        } else {
            activity.reloadFragment();
        }
    }
}
