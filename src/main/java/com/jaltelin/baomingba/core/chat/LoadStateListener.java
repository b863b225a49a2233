/*
 * Callback that recomputes whether another page of members can be loaded.
 */
package com.jaltelin.baomingba.core.chat;

public interface LoadStateListener {
    void refreshLoadState();
}
