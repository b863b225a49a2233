/*
 * Opens SearchUserActivity when the search bar above the phone contacts list is tapped.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Intent;
import android.view.View;

/**
 * The search bar on top of the list opens the user search.
 */
class SearchBarClickListener implements View.OnClickListener {
    final PhoneContactsActivity activity;
    final PhoneContactsActivity host;

    SearchBarClickListener(PhoneContactsActivity activity, PhoneContactsActivity host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // The search screen is started with a plain intent that carries no extras.
        activity.startActivity(new Intent(activity, SearchUserActivity.class));
    }
}
