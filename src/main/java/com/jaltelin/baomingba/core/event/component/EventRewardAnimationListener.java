/*
 * When an animation on the reward button ends, this schedules the button's resume animation and
 * opens the reward dialog, configured from the widget's event.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.animation.Animation;

class EventRewardAnimationListener implements Animation.AnimationListener {
    final EventRewardEntryWidget widget;
    /**
     * Location handed to the dialog as its anchor, captured when this listener is created.
     */
    final int[] anchorLocation;

    EventRewardAnimationListener(EventRewardEntryWidget widget, int[] anchorLocation) {
        this.widget = widget;
        this.anchorLocation = anchorLocation;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The resume animation is posted one second later, so it plays while the dialog is already
        // showing.
        this.widget.mBtnReward.postDelayed(new EventRewardResumeRunnable(this), 1000L);
        this.widget.rewardDialog.setAnchorLocation(this.anchorLocation);
        // The description and tip limit are read from the widget's event at animation end, not at
        // listener creation.
        this.widget.rewardDialog.setOperationDesc(this.widget.event.getRewardOperationDesc());
        this.widget.rewardDialog.setTipLimit(this.widget.event.getTipLimit());
        this.widget.rewardDialog.show();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
