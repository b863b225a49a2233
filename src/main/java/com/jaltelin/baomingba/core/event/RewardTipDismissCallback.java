/*
 * Links a dismissal to the activity's reward module. The delay is applied inside
 * showRewardModuleDelayed, not here.
 */
package com.jaltelin.baomingba.core.event;

import com.jaltelin.baomingba.utils.DismissCallback;

/**
 * On dismiss, asks the activity to show the reward module after its delay.
 */
class RewardTipDismissCallback implements DismissCallback {
    final EventDetailActivity activity;

    RewardTipDismissCallback(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.showRewardModuleDelayed();
    }
}
