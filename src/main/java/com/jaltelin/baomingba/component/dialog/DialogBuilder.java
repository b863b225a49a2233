/*
 * Subclass of SmartDialogBuilder that adds nothing beyond its constructor.
 */
package com.jaltelin.baomingba.component.dialog;

import android.content.Context;

/**
 * Another name for SmartDialogBuilder.
 */
public class DialogBuilder extends SmartDialogBuilder {

    public DialogBuilder(Context context) {
        super(context);
    }
}
