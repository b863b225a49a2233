package com.jaltelin.baomingba.core.manage.review;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Dismisses the dialog first, then exports. Category 3 exports by the current filter; any other
 * category exports by ids.
 */
class ReviewActionListener implements DialogClickListener {
    final ReviewActivity activity;

    ReviewActionListener(ReviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        dialog.dismiss();
        if(activity.category == 3) {
            activity.presenter.exportSignupsByFilter(activity.eventId);
        } else {
            activity.presenter.exportSignupsByIds(activity.eventId);
        }
    }
}
