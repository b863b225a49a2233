/*
 * Positive-button handler of the export confirmation dialog. It reads the activity's category,
 * presenter and event id when tapped and starts the matching export request.
 */
package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Dismisses the dialog first, then exports. Category 3 exports the vote list; any other
 * category exports the signups.
 */
class ExportConfirmListener implements DialogClickListener {
    final ReviewActivity activity;

    ExportConfirmListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        dialog.dismiss();
        // category is read when tapped, not at construction, so its value at that moment decides
        // which export runs.
        if(activity.category == 3) {
            activity.presenter.exportVoteList(activity.eventId);
        } else {
            // Category 0 or 1 both end here and export the signups; only exactly 3 selects the
            // vote list.
            activity.presenter.exportSignups(activity.eventId);
        }
    }
}
