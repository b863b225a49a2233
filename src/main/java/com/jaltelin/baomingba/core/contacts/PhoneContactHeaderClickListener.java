/*
 * Opens PhoneContactsActivity when the add-phone-contacts row above the invitations list is
 * tapped.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Intent;
import android.view.View;

/**
 * The "add phone contacts" row opens the phone contacts list.
 */
class PhoneContactHeaderClickListener implements View.OnClickListener {
    final NewFriendInvitationsActivity activity;
    final NewFriendInvitationsActivity host;

    PhoneContactHeaderClickListener(NewFriendInvitationsActivity activity, NewFriendInvitationsActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The phone contacts screen is started with no extras, and the invitations screen stays
        // beneath it.
        activity.startActivity(new Intent(activity, PhoneContactsActivity.class));
    }
}
