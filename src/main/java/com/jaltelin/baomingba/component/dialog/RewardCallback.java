/*
 * Chain of defaults: a host that overrides only startRewardPay still gets the amount from
 * onReward, so onReward(5.0) reaches startRewardPay(5.0) unchanged.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * Receives the amount the user chose in BMBRewardDialog. The dialog calls onReward; a host
 * overrides the step it handles (onRewardConfirmed or startRewardPay), and each default hands on
 * to the next.
 */
public interface RewardCallback {

    default void onReward(double amount) {
        onRewardConfirmed(amount);
    }

    default void onRewardConfirmed(double amount) {
        startRewardPay(amount);
    }

    default void startRewardPay(double amount) {
    }
}
