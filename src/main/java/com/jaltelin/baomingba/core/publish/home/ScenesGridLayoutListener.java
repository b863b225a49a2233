/*
 * One-shot layout listener that waits until the default scenes grid has been laid out, then passes
 * the screen rectangle of the grid's second child to the fragment's touch helper setup.
 */
package com.jaltelin.baomingba.core.publish.home;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.component.customView.BmbGridView;
import com.jaltelin.baomingba.utils.DensityUtils;

class ScenesGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final HomePublishFragment fragment;

    ScenesGridLayoutListener(HomePublishFragment homePublishFragment) {
        this.fragment = homePublishFragment;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver viewTreeObserver = this.fragment.mDefaultScenesGrid.getViewTreeObserver();
        BmbGridView gridView = this.fragment.mDefaultScenesGrid;
        if (gridView != null) {
            View childAt = gridView.getChildAt(1);
            // The listener is removed before the child check, so it runs only once, even when the
            // grid has fewer than two children.
            viewTreeObserver.removeOnGlobalLayoutListener(this);
            if (childAt != null) {
                this.fragment.initTouchHelper(DensityUtils.getViewRect(this.fragment.getActivity(), childAt));
            }
        }
    }
}
