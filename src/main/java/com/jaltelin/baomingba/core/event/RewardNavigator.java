/*
 * Reward-section callback tied to the EventDetailModel captured at construction, so the reward
 * list always opens for that model's id. Login state is read from UserPrefs at tap time, so a user
 * who signs in later needs no new navigator.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.component.EventSignupsCallback;
import com.jaltelin.baomingba.core.event.reward.RewardListActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;
import com.jaltelin.baomingba.model.EventDetailModel;

/**
 * A list tap opens this event's reward list, or the login screen when signed out. An identity tap
 * opens the given user's home page.
 */
class RewardNavigator implements EventSignupsCallback {
    final EventDetailActivity activity;
    final EventDetailModel event;

    RewardNavigator(EventDetailActivity activity, EventDetailModel event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onListClick() {
        // The check runs on every tap; a signed-out user reaches the reward list only after
        // logging in and tapping again.
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            RewardListActivity.start(activity, event.getId());
        }
    }

    @Override
    public void onIdentityClick(String userId) {
        Intent intent = new Intent(activity, HomePageActivity.class);
        // The home page reads the user id from the INTENT_CONTENT_USER_ID extra.
        intent.putExtra("INTENT_CONTENT_USER_ID", userId);
        activity.startActivity(intent);
    }
}
