package com.jaltelin.baomingba.core.manage;

import android.view.View;

class ViewRefreshListener implements View.OnClickListener {
    final EventManageActivity activity;

    ViewRefreshListener(EventManageActivity activity) {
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
