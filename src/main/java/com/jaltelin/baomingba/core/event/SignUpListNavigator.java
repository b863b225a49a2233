/*
 * Navigator tied to the EventDetailModel captured at construction. The list screen receives that
 * event's id and a count to show, while home-page intents are built by NavigationUtils.
 */
package com.jaltelin.baomingba.core.event;

import android.content.Intent;

import com.jaltelin.baomingba.core.event.component.EventSignupsCallback;
import com.jaltelin.baomingba.core.event.signup.SignUpListActivity;
import com.jaltelin.baomingba.model.EventDetailModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Routes signup-list taps: a list tap opens the full list, and an identity tap opens the given
 * user's home page.
 */
class SignUpListNavigator implements EventSignupsCallback {
    final EventDetailActivity activity;
    final EventDetailModel event;

    SignUpListNavigator(EventDetailActivity activity, EventDetailModel event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void onListClick() {
        Intent intent = new Intent(activity, SignUpListActivity.class);
        intent.putExtra("INTENT_EVENT_ID", event.getId());
        // When recFlag is 2, the count is capped at the award count: 40 signups with 10 awards
        // sends 10. Any other flag sends the full signup count, here 40.
        intent.putExtra(
                "INTENT_SIGNUP_CNT",
                event.getRecFlag() == 2 ?
                        Math.min(event.getSignUpCount(), event.getAwardCount()) :
                        event.getSignUpCount()
        );
        activity.startActivity(intent);
    }

    @Override
    public void onIdentityClick(String userId) {
        Intent intent = NavigationUtils.createHomePageIntent(
                activity,
                userId
        );
        activity.startActivity(intent);
    }
}
