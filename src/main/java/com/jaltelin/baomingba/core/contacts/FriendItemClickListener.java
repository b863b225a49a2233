/*
 * Opens the homepage of one phone contact who already has an account, using the intent that
 * NavigationUtils builds for it.
 */
package com.jaltelin.baomingba.core.contacts;

import android.content.Context;
import android.view.View;

import com.jaltelin.baomingba.model.ContactPhoneFriend;
import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Tapping a registered phone contact opens the user's homepage.
 */
class FriendItemClickListener implements View.OnClickListener {
    final PhoneContactsActivity.MyAdapter adapter;
    final Context context;
    final ContactPhoneFriend friend;

    FriendItemClickListener(PhoneContactsActivity.MyAdapter adapter, Context context, ContactPhoneFriend friend) {
        this.adapter = adapter;
        this.context = context;
        this.friend = friend;
    }

    @Override
    public void onClick(View v) {
        // Only the contact's user id is used, and the intent is started from the stored context
        // rather than the tapped view's.
        context.startActivity(NavigationUtils.createHomePageIntent(context, friend.getUserId()));
    }
}
