/*
 * Dismisses the follow-publisher guide when tapped: it hides that view and records in UserPrefs
 * that the guide was shown, which keeps it hidden on later commit-row binds.
 */
package com.jaltelin.baomingba.core.event.signup;

import android.view.View;

import com.jaltelin.baomingba.data.session.UserPrefs;

class FollowGuideClickListener implements View.OnClickListener {
    final ConditionAdapter adapter;
    final View view;

    FollowGuideClickListener(ConditionAdapter podNotificationActionListener, View followPublisherGuide) {
        this.adapter = podNotificationActionListener;
        this.view = followPublisherGuide;
    }

    @Override
    public void onClick(View v) {
        view.setVisibility(View.GONE);
        UserPrefs.getInstance().setSignUpFollowPublisherGuideShown();
    }
}
