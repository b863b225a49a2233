/*
 * Drives the collapsing header of the reward list activity from the scroll position. While the
 * header row at position 0 is on screen, the toolbar background fades in and centerWrapper shrinks
 * as the header's bottom nears the toolbar's bottom. Once the header's bottom passes above the
 * toolbar's bottom, the sticky user-count bar appears. After the header scrolls off, the toolbar
 * is fully opaque and the sticky bar stays visible.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.view.View;
import android.widget.AbsListView;

class RewardListScrollListener implements AbsListView.OnScrollListener {

    final RewardListActivity activity;

    RewardListScrollListener(RewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            View child = view.getChildAt(0);
            if (child != null) {
                int toolbarHeight = activity.getToolbar().getHeight();
                // The header's bottom can travel this far before it meets the toolbar's bottom,
                // and this is the span the fade runs over.
                int scrollExtra = child.getHeight() - toolbarHeight;
                int scrollDistance = (child.getBottom() - activity.getToolbar().getBottom());
                if (scrollDistance < 0) {
                    activity.mStickyUserCount.setVisibility(View.VISIBLE);
                } else {
                    activity.mStickyUserCount.setVisibility(View.GONE);

                    // Example: header 500 and toolbar 100 give scrollExtra 400. A scrollDistance
                    // of 100 gives 0.75, so the alpha is 191; a distance of 400 gives 0.
                    float scrollPercentage = 1 - (float) scrollDistance / (float) (scrollExtra);
                    activity.getToolbar().getBackground().setAlpha((int) (scrollPercentage * 255));
                    // A negative value, when the header's bottom is farther than scrollExtra below
                    // the toolbar, is set to 0 before applyToolbarAlpha and before the choice of
                    // scale.
                    if (scrollPercentage < 0) {
                        scrollPercentage = 0;
                    }
                    activity.applyToolbarAlpha(scrollPercentage);
                    activity.getToolbar().invalidate();

                    // At 0.75 the wrapper scale is 0.25. At 0 the scale follows the header's
                    // height relative to activity.headerHeight instead.
                    if (scrollPercentage > 0) {
                        float scale = 1 - scrollPercentage;
                        activity.centerWrapper.setScaleX(scale);
                        activity.centerWrapper.setScaleY(scale);

                    } else {
                        float scale = (float) (child.getHeight()) / (float) activity.headerHeight;
                        activity.centerWrapper.setScaleX(scale);
                        activity.centerWrapper.setScaleY(scale);

                    }


                }

            }
        } else if (firstVisibleItem > 0) {
            activity.getToolbar().getBackground().setAlpha(255);
            activity.applyToolbarAlpha(1);
            activity.mStickyUserCount.setVisibility(View.VISIBLE);

        } else {
            activity.getToolbar().getBackground().setAlpha(0);
            activity.applyToolbarAlpha(1);
            activity.mStickyUserCount.setVisibility(View.GONE);

        }
    }
}
