/*
 * Click handler that asks the activity to show its delete-event dialog, whichever view was
 * clicked.
 */
package com.jaltelin.baomingba.core.manage;

import android.view.View;

class ViewClickListener implements View.OnClickListener {

    final EventManageActivity activity;

    ViewClickListener(EventManageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showDeleteEventDialog();
    }
}
