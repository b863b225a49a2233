/*
 * Callback pair that signals when a load starts and when it ends.
 */
package com.jaltelin.baomingba.core.manage.serviceWindow;

public interface LoadStateListener {
    void onLoadEnd();

    void onLoadStart();
}
