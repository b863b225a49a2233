package com.jaltelin.baomingba.a;

/**
 * Invoked when the banned or deregistered dialog reports a click.
 */
public interface ConfirmCallback {
    public void onConfirm();
}
