/*
 * Fades the activity's toolbar background, title and status bar as the list's first row scrolls
 * under the toolbar, and makes them opaque once that row has scrolled away.
 */
package com.jaltelin.baomingba.core.friends;

import android.view.View;
import android.widget.AbsListView;

/**
 * ListView's scroll event
 * change toolbar's and statusbar's alpha
 */
class ToolbarScrollListener implements AbsListView.OnScrollListener {

    final HomePageActivity activity;

    ToolbarScrollListener(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {

        if (firstVisibleItem == 0) {
            View firstVisibleChild = view.getChildAt(0);

            if (firstVisibleChild != null) {
                int height = activity.getToolbar().getHeight();
                // heightDiff is the first row's height minus the toolbar and status bar heights;
                // diff is how far the row's bottom still lies below the toolbar's bottom.
                int heightDiff = firstVisibleChild.getHeight() - height - activity.getStatusBarHeight();
                int diff = firstVisibleChild.getBottom() - activity.getToolbar().getBottom();

                if (diff >= 0) {
                    // For a 280px row, a 56px toolbar and a 24px status bar, heightDiff is 200. A
                    // diff of 100 then gives ratio 0.5 and alpha 127, and a diff of 200 gives
                    // ratio 0 and alpha 0.
                    float ratio = 1 - (float) diff / (float) heightDiff;

                    activity.headerAlpha = ratio;
                    activity.updateTitleAlpha(ratio);
                    // Only the toolbar and status bar receive the value clamped at 0; headerAlpha
                    // and the title receive it unclamped.
                    ratio = ratio < 0 ? 0 : ratio;

                    activity.getToolbar().getBackground().setAlpha((int) (255 * ratio));
                    activity.setStatusBarAlpha(ratio);
                    activity.getToolbar().invalidate();
                }
            }
        } else if (firstVisibleItem > 0) {
            activity.getToolbar().getBackground().setAlpha(255);
            activity.updateTitleAlpha(1);
        } else {
            activity.getToolbar().getBackground().setAlpha(0);
            activity.updateTitleAlpha(1);
        }
    }
}
