/*
 * Opens SearchUserActivity when the search bar at the top of the invitations list is tapped.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Intent;
import android.view.View;

/**
 * The search bar on top of the list opens the user search.
 */
class InvitationHeaderClickListener implements View.OnClickListener {
    final NewFriendInvitationsActivity activity;
    final NewFriendInvitationsActivity host;

    InvitationHeaderClickListener(NewFriendInvitationsActivity activity, NewFriendInvitationsActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The search screen is started with a plain intent that carries no extras.
        activity.startActivity(new Intent(activity, SearchUserActivity.class));
    }
}
