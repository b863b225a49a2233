package com.jaltelin.baomingba.core.event.share;

/**
 * Single-callback listener; implementers receive onCardDismiss.
 */
public interface ShareDismissListener {
    void onCardDismiss();
}
