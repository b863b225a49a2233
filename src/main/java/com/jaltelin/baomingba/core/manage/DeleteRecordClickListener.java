/*
 * Click listener that forwards any tap to the owning EventManageActivity's delete confirmation and
 * ignores which view was clicked.
 */
package com.jaltelin.baomingba.core.manage;

import android.view.View;

class DeleteRecordClickListener implements View.OnClickListener {
    final EventManageActivity activity;

    DeleteRecordClickListener(EventManageActivity activity) {
        this.activity = activity;
    }

    /**
     * A click goes straight to activity.confirmDelete().
     */
    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
