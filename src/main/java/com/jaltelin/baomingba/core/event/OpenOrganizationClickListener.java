/*
 * Dialog button handler that opens the organization profile of the event's first authenticated
 * organizer, passing that organizer's id as INTENT_ORG_ID.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.model.OrganizationModel;
import com.jaltelin.baomingba.utils.CollectionUtils;

class OpenOrganizationClickListener implements DialogClickListener {
    final EventDetailActivity activity;

    OpenOrganizationClickListener(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction action) {
        // An empty organizer list makes the click do nothing, which also keeps get(0) from running
        // on an empty list.
        if (CollectionUtils.isCollectionEmpty(activity.event.getAuthenticatedOrganizers())) {
            return;
        }
        Intent intent = new Intent(activity, OrganizationProfileActivity.class);
        // Only the first organizer is used; any others in the list are ignored.
        intent.putExtra("INTENT_ORG_ID", activity.event.getAuthenticatedOrganizers().get(0).getOrgId());
        activity.startActivity(intent);
    }
}
