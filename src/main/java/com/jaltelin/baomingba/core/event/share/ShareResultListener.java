/*
 * Callback invoked once a share is done; it carries no result details.
 */
package com.jaltelin.baomingba.core.event.share;

public interface ShareResultListener {
    public void onShareDone();
}
