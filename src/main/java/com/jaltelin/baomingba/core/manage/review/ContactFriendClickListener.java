/*
 * Opens the home page of the user who made a signup, marking the visit as coming from an event;
 * the context is reached through the view holder and its adapter.
 */
package com.jaltelin.baomingba.core.manage.review;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.model.ReviewSignup;
import com.jaltelin.baomingba.utils.NavigationUtils;

class ContactFriendClickListener implements View.OnClickListener {

    final ReviewSignupViewHolder owner;
    final ReviewSignup signup;

    ContactFriendClickListener(ReviewSignupViewHolder owner, ReviewSignup signup) {
        this.owner = owner;
        this.signup = signup;
    }

    @Override
    public void onClick(View v) {
        // Uses the signup captured when the listeners were bound.
        Intent intent = NavigationUtils.createHomePageIntentWithSource(
                owner.owner.context, signup.getUserId(), ContactFriendModel.FriendSource.FromEvent);
        owner.owner.context.startActivity(intent);
    }
}
