/*
 * Receives messages at three levels: tip, warning and alert.
 */
package com.jaltelin.baomingba.network.errors;

public interface MessageSink {
    void onTip(String message);
    void onWarn(String message);
    void onAlert(String message);
}
