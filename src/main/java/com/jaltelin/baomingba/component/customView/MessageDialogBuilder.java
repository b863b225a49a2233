/*
 * Stores the context and a message, and show creates a new MessageDialog with that message and
 * displays it.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;

/**
 * Builds and shows a MessageDialog.
 */
public class MessageDialogBuilder {
    private final Context context;
    private String message;

    public MessageDialogBuilder(Context context) {
        this.context = context;
    }

    public MessageDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    /**
     * Each call builds a fresh dialog; if setMessage was never called, null is passed on as the
     * message.
     */
    public void show() {
        new MessageDialog(context).setMessage(message).show();
    }
}
