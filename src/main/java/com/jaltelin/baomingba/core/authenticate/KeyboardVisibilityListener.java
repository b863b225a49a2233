/*
 * Checks on every global layout pass whether the soft keyboard looks open and tells the login
 * activity, which decides whether to scroll.
 */
package com.jaltelin.baomingba.core.authenticate;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final LoginActivity activity;
    final View contentView;

    KeyboardVisibilityListener(LoginActivity activity, View contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public void onGlobalLayout() {
        // A height gap between the root view and the content view larger than 100 converted by
        // DensityUtils.dp2px is read as the keyboard shown; anything smaller reports it hidden.
        if (contentView.getRootView().getHeight() - contentView.getHeight() > DensityUtils.dp2px(activity, 100.0F)) {
            activity.scrollToBottomIfNeeded(true);
        } else {
            activity.scrollToBottomIfNeeded(false);
        }
    }
}
