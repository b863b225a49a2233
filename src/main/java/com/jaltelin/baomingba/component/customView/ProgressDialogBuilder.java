/*
 * Stores a title, and show creates, titles and displays a ProgressDialog, then returns it so the
 * caller can dismiss it.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;

/**
 * Builds and shows a ProgressDialog with a title such as "正在签到...".
 */
public class ProgressDialogBuilder {
    private final Context context;
    private CharSequence title;

    public ProgressDialogBuilder(Context context) {
        this.context = context;
    }

    public ProgressDialogBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Writes the same field as setTitle, so whichever of the two is called last gives the shown
     * title.
     */
    public ProgressDialogBuilder setMessage(String message) {
        return setTitle(message);
    }

    public ProgressDialog show() {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setTitle(title);
        dialog.show();
        return dialog;
    }
}
