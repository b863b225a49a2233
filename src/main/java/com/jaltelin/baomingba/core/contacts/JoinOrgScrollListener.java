/*
 * Dismisses the soft keyboard and clears focus in the application form activity as soon as the
 * user starts dragging the list.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.widget.AbsListView;

import com.jaltelin.baomingba.utils.NavigationUtils;

class JoinOrgScrollListener implements AbsListView.OnScrollListener {

    final JoinOrgApplicationFormActivity activity;

    JoinOrgScrollListener(JoinOrgApplicationFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // SCROLL_STATE_TOUCH_SCROLL == scrollState scrollview被拖动.
        if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
            View v = activity.getCurrentFocus();
            // With no focused view there is no keyboard to hide, so the step is skipped.
            if (v != null) {
                NavigationUtils.hideKeyboardFromView(activity, v);
                v.clearFocus();
            }
        }
    }

    /**
     * Scroll positions are not used; only the start of a drag matters here.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }
}
