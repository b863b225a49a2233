/*
 * Runs on every global layout of the activity container. It infers keyboard visibility from how
 * much height the container lost, then hides or shows the fragment's footer.
 */
package com.jaltelin.baomingba.core.publish.ballot;

import android.view.View;
import android.view.ViewTreeObserver;

import com.jaltelin.baomingba.utils.DensityUtils;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final EventBallotActivity activity;
    final View view;

    LayoutChangeListener(EventBallotActivity x1, View x2) {
        activity = x1;
        view = x2;
    }

    @Override
    public void onGlobalLayout() {
        // Root height minus container height minus action bar height. For example, 1920 minus 1000
        // minus 168 gives 752px, well over the threshold. A support action bar must be present.
        int heightDiff = view.getRootView().getHeight() - view.getHeight()
                - activity.getSupportActionBar().getHeight();
        // The 100dp threshold is converted to pixels, so the test scales with screen density.
        if (heightDiff > DensityUtils.dip2px(activity, 100.0F)) {
            // 大于100时，一般为显示虚拟键盘事件
            if (activity.ballotFragment != null) {
                activity.ballotFragment.hideFooter();
            }
        } else {
            // 否则认为是隐藏虚拟键盘事件
            if (activity.ballotFragment != null) {
                activity.ballotFragment.showFooter();
            }
        }
    }
}
