package com.jaltelin.baomingba.core.event.share;

/**
 * Single-callback listener; implementers receive onDismiss2.
 */
public interface ShareDismissListener {
    void onDismiss2();
}
