/*
 * Single-method callback that a caller runs once the user confirms an action.
 */
package com.jaltelin.baomingba.core.pay.password;

public interface ConfirmCallback {

    void onConfirm();
}
