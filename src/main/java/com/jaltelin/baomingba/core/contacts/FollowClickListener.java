package com.jaltelin.baomingba.core.contacts;

import android.view.View;

class FollowClickListener implements View.OnClickListener {

    final OrganizationProfileActivity activity;

    FollowClickListener(OrganizationProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Requests the opposite of the current state. This listener never changes followed itself.
        activity.presenter.followOrganization(activity.orgId, !activity.followed);
    }
}
