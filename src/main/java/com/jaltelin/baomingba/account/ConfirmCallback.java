/*
 * Single-method callback passed to the banned and deregistered dialog listeners.
 */
package com.jaltelin.baomingba.account;

public interface ConfirmCallback {
    public void onConfirm();
}
