package com.jaltelin.baomingba.core.publish.ballot;

import android.widget.AbsListView;

import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Hides the soft keyboard of the name and phone inputs as soon as the vote list is dragged.
 */
class BallotSignupScrollListener implements AbsListView.OnScrollListener {
    final BallotSignupActivity activity;

    BallotSignupScrollListener(BallotSignupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_TOUCH_SCROLL) {
            NavigationUtils.hideKeyboard(activity);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
