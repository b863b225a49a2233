/*
 * When the reward button's animation ends, fills the activity's reward dialog with the values
 * given at construction, the event's operation description and its tip limit, then shows it. It
 * also schedules RewardAnimationResumeRunnable one second later to replay a resume animation on
 * the button.
 */
package com.jaltelin.baomingba.core.event;

import android.view.animation.Animation;

class RewardAnimationListener implements Animation.AnimationListener {

    final EventDetailActivity activity;
    final int[] values;

    RewardAnimationListener(EventDetailActivity activity, int[] values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posted before the dialog is shown, so the 1000 ms delay overlaps the dialog opening.
        activity.mBtnReward.postDelayed(new RewardAnimationResumeRunnable(this), 1000);
        activity.rewardDialog.setRewardValues(values);
        activity.rewardDialog.setOperationDesc(activity.event.getRewardOperationDesc());
        activity.rewardDialog.setTipLimit(activity.event.getTipLimit());
        activity.rewardDialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
