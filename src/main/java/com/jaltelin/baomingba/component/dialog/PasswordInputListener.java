/*
 * Host contract used by PayPasswordDialog's helpers: PayPasswordCheckCallback calls onPayStart or
 * onPasswordError, and ForgetPasswordListener calls openPasswordSetting.
 */
package com.jaltelin.baomingba.component.dialog;

/**
 * What PayPasswordDialog reports to its host. A payment host overrides onPayStart and
 * openPasswordSetting, a withdrawal host submitWithdrawal and onPayPasswordRequired; by default
 * each payment name hands on to its withdrawal name.
 */
public interface PasswordInputListener {

    /**
     * The password was accepted: go on with the payment.
     */
    default void onPayStart() {
        // For example, a withdrawal host that overrides only submitWithdrawal still runs when the
        // check callback calls onPayStart.
        submitWithdrawal();
    }

    /**
     * The password was accepted: go on with the withdrawal.
     */
    default void submitWithdrawal() {
    }

    /**
     * The only method without a default, so every host must handle a refused password; it gets the
     * server's message.
     */
    void onPasswordError(String message);

    /**
     * The user wants to set (or reset) the pay password.
     */
    default void openPasswordSetting() {
        onPayPasswordRequired();
    }

    default void onPayPasswordRequired() {
    }
}
