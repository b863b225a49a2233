/*
 * Notification hook called when the reward is shown.
 */
package com.jaltelin.baomingba.core.event.component;

public interface RewardCallback {
    void onRewardShown();
}
