/*
 * Turns pull updates reported through ImageManageListener into the activity's rotating refresh
 * indicator. A positive rotation shows mLoadingRotateView and turns it about its centre. Zero or
 * less hides it. The visibility callback either hides the indicator or starts a refresh. Both
 * callbacks do nothing while activity.refreshing is set, so a refresh in progress keeps its
 * indicator.
 */
package com.jaltelin.baomingba.core.event.reward;

import android.view.View;

import com.jaltelin.baomingba.component.ImageManageListener;

class RewardLoadingListener implements ImageManageListener {
    final RewardListActivity activity;

    RewardLoadingListener(RewardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoSelected(int rotation) {
        if (!activity.refreshing) {
            if (rotation > 0) {
                activity.mLoadingRotateView.setVisibility(View.VISIBLE);
                int width = activity.mLoadingRotateView.getWidth();
                int height = activity.mLoadingRotateView.getHeight();
                // The pivot is taken from the measured size each time, and integer division rounds
                // it down, e.g. width 49 puts the pivot at 24.
                activity.mLoadingRotateView.setPivotX(width / 2);
                activity.mLoadingRotateView.setPivotY(height / 2);
                activity.mLoadingRotateView.setRotation(rotation);


            } else {
                activity.mLoadingRotateView.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onDeleteVisibilityChanged(boolean visible) {
        if (!activity.refreshing) {
            if (!visible) {
                activity.mLoadingRotateView.setVisibility(View.INVISIBLE);
            } else {
                activity.startRefresh();
            }
        }
    }

}
