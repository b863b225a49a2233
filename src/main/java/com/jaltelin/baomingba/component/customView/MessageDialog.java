/*
 * Wraps SmartDialog with setters that write into its builder. withMessage, setStyle and display
 * are aliases for setMessage, setType and show.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;

import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialogBuilder;

/**
 * A short notice: the message and one "确定" button that closes it. Type 1 adds the error icon,
 * type 2 the success icon.
 */
public class MessageDialog extends SmartDialog {

    public MessageDialog(Context context) {
        // The builder gets its positive text before SmartDialog receives it.
        super(new SmartDialogBuilder(context).setPositiveText("确定"));
    }

    public MessageDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public MessageDialog withMessage(String message) {
        return setMessage(message);
    }

    public MessageDialog setType(int type) {
        builder.setIconType(type);
        return this;
    }

    public MessageDialog setStyle(int style) {
        return setType(style);
    }

    public void display() {
        show();
    }
}
