/*
 * Fades the profile toolbar and status bar in as the list's first row scrolls up under the
 * toolbar. It stores the fraction in the activity and applies it as alpha.
 */
package com.jaltelin.baomingba.core.contacts;

import android.view.View;
import android.widget.AbsListView;

class ProfileScrollListener implements AbsListView.OnScrollListener {

    final OrganizationProfileActivity activity;
    ProfileScrollListener(OrganizationProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (firstVisibleItem == 0) {
            View firstChild = view.getChildAt(firstVisibleItem);
            if (firstChild != null) {
                int toolbarHeight = activity.getToolbar().getHeight();
                // Negative of how far the first row can travel before only toolbar and status bar
                // height remain of it.
                int minHeaderTranslation = -firstChild.getHeight() + toolbarHeight + activity.getStatusBarHeight();

                int i = firstChild.getBottom() - activity.getToolbar().getBottom();
                if (i >= 0) {
                    // The gap over the travel distance gives the fraction, e.g. travel 600 and gap
                    // 300 give 0.5, i.e. alpha 127. A gap larger than the travel would go
                    // negative, so it is clamped to 0.
                    activity.scrollFraction = 1.0f - (float) i / -minHeaderTranslation;
                    if (activity.scrollFraction < 0) activity.scrollFraction = 0;
                    activity.updateToolbarAlpha(activity.scrollFraction);
                    activity.getToolbar().getBackground().setAlpha((int) (activity.scrollFraction * 255));
                    activity.setStatusBarAlpha(activity.scrollFraction);
                }
            }
        } else {
            // Once the first row has scrolled away, the toolbar is fully opaque.
            activity.getToolbar().getBackground().setAlpha(255);
            activity.updateToolbarAlpha(1);
        }
    }
}
