/*
 * Reward-section callback that takes the event id from the activity's launch intent extra
 * INTENT_EVENT_ID at tap time, so it needs no loaded event model. Signed-out users are sent to
 * login instead, and identity taps open the user's home page.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.core.event.component.EventSignupsCallback;
import com.jaltelin.baomingba.core.event.reward.RewardListActivity;
import com.jaltelin.baomingba.core.friends.HomePageActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

class RewardNavigatorFromActivity implements EventSignupsCallback {
    final EventDetailActivity activity;
    RewardNavigatorFromActivity(EventDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onListClick() {
        if (!UserPrefs.getInstance().isLoggedIn()) {
            LoginActivity.start(activity);
        } else {
            // If the launch intent lacks that extra, getStringExtra returns null and null is
            // passed to RewardListActivity.start.
            RewardListActivity.start(
                    activity,
                    activity.getIntent().getStringExtra("INTENT_EVENT_ID")
            );
        }
    }

    @Override
    public void onIdentityClick(String userId) {
        Intent intent = new Intent(activity, HomePageActivity.class);
        intent.putExtra("INTENT_CONTENT_USER_ID", userId);
        activity.startActivity(intent);
    }
}
