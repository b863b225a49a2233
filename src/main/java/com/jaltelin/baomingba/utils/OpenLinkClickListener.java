/*
 * Positive-button handler of the risk-warning dialog built by openLinkWithWarning. It opens the
 * stored URL through the browser chooser, using the context captured when the dialog was created.
 */
package com.jaltelin.baomingba.utils;

import android.content.Context;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

final class OpenLinkClickListener implements DialogClickListener {
    final Context context;
    final String linkUrl;

    OpenLinkClickListener(final Context context, final String linkUrl) {
        this.context = context;
        this.linkUrl = linkUrl;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        NavigationUtils.openInBrowser(context, linkUrl);
    }
}
