/*
 * Collects the message; build creates the dialog and show also displays it. Each call makes a new
 * dialog.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;

/**
 * Builds a LoadingDialog showing a message such as "正在保存".
 */
public class LoadingDialogBuilder {
    private final Context context;
    private CharSequence message;

    public LoadingDialogBuilder(Context context) {
        this.context = context;
    }

    public LoadingDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public LoadingDialog build() {
        LoadingDialog dialog = new LoadingDialog(context);
        // The message is set as the dialog title. Without setMessage it is still null here.
        dialog.setTitle(message);
        return dialog;
    }

    public LoadingDialog show() {
        LoadingDialog dialog = build();
        dialog.show();
        return dialog;
    }
}
