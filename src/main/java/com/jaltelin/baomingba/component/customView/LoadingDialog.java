/*
 * Adds nothing to ProgressDialog but the type name, so callers can declare LoadingDialog and get
 * ProgressDialog behaviour.
 */
package com.jaltelin.baomingba.component.customView;

import android.content.Context;

/**
 * The loading dialog built by LoadingDialogBuilder: a ProgressDialog under another name.
 */
public class LoadingDialog extends ProgressDialog {

    public LoadingDialog(Context context) {
        super(context);
    }
}
