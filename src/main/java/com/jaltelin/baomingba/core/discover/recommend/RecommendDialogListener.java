/*
 * Click handler for the adapter's unverified-organizer warning dialog. It holds the adapter but
 * takes no action on any button.
 */
package com.jaltelin.baomingba.core.discover.recommend;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class RecommendDialogListener implements DialogClickListener {
    final RecommendAdapter adapter;

    RecommendDialogListener(RecommendAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // nothing to do
    }
}
