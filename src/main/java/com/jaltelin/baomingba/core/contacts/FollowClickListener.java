package com.jaltelin.baomingba.core.contacts;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

    final OrganizationProfileActivity activity;

    FollowClickListener(OrganizationProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Passes the current state, so the presenter requests the opposite. This listener never
        // changes followed itself.
        activity.presenter.toggleFollow(activity.orgId, activity.followed);
    }
}
