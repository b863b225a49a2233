/*
 * Dialog button handler that opens the organization profile of the event's first authenticated
 * organizer from the footer fragment. The organizer list is read from the fragment's eventModel at
 * click time, and nothing happens when it is empty.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.contacts.OrganizationProfileActivity;
import com.jaltelin.baomingba.utils.CollectionUtils;

class OpenOrganizerClickListener implements DialogClickListener {
    final EventDetailFooterFragment fragment;
    OpenOrganizerClickListener(EventDetailFooterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(SmartDialog dialog, SmartDialog.DialogAction which) {
        if(!CollectionUtils.isCollectionEmpty(fragment.eventModel.getAuthenticatedOrganizers())){
            Intent intent = new Intent(fragment.getContext(),OrganizationProfileActivity.class);
            // Only the first organizer's id is sent, under the INTENT_ORG_ID key, even when
            // several are listed.
            intent.putExtra("INTENT_ORG_ID",fragment.eventModel.getAuthenticatedOrganizers().get(0).getOrgId());
            fragment.startActivity(intent);
        }
    }
}
