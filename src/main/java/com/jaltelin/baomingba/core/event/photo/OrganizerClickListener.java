/*
 * Click handler for the organizer area of a photo event row. A logged-in user is routed to the
 * holder's listener with an organization id or user id, and a logged-out user is sent to the login
 * screen.
 */
package com.jaltelin.baomingba.core.event.photo;

import android.app.Activity;
import android.view.View;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.event.PhotoEventRecord;

class OrganizerClickListener implements View.OnClickListener {

    final PhotoEventViewHolder holder;
    final PhotoEventRecord record;

    OrganizerClickListener(PhotoEventViewHolder holder, PhotoEventRecord record) {
        this.holder = holder;
        this.record = record;
    }

    @Override
    public void onClick(View v) {
        if (UserPrefs.getInstance().isLoggedIn()) {
            if (holder.listener != null) {
                // When isOrgActivityStatus is true, the org id and true are passed; otherwise the
                // user id and false are passed. PhotoEventAdapter.onOrganizationClick uses that
                // flag to choose between a profile page and a home page.
                holder.listener.onOrganizationClick(record.isOrgActivityStatus() ? record.getOrgId() : record.getUserId(), record.isOrgActivityStatus());
            }
        } else {
            // holder.context must be an Activity for this cast to succeed.
            LoginActivity.start((Activity) holder.context);
        }
    }
}
