/*
 * Scroll listener for the sign-up form list.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.app.Activity;
import android.widget.AbsListView;

import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Hides the soft keyboard as soon as the form list is dragged.
 */
public class ListScrollListener implements AbsListView.OnScrollListener {
    final Activity activity;

    protected ListScrollListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Only the start of a finger drag triggers it. Fling and idle states, and onScroll, leave
        // the keyboard as it is.
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            NavigationUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
