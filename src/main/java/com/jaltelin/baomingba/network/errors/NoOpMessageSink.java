/*
 * MessageSink that discards messages at all three levels, for callers that need a sink but want no
 * output.
 */
package com.jaltelin.baomingba.network.errors;

public class NoOpMessageSink implements MessageSink {
    @Override
    public void onTip(String msg) {
        // No operation
    }

    @Override
    public void onWarn(String message) {
        // No operation
    }

    @Override
    public void onAlert(String message) {
        // No operation
    }
}
