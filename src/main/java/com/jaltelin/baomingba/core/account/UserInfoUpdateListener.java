/*
 * Stores freshly loaded user info on the person-info activity and redraws its views when that info
 * is present.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.cache.UserInfoCallback;
import com.jaltelin.baomingba.model.UserInfo;

class UserInfoUpdateListener implements UserInfoCallback {

    final PersonInfoActivity activity;

    UserInfoUpdateListener(PersonInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserInfo(UserInfo info) {
        // A null result still replaces the current user, but the views are then left as they were.
        activity.currentUser = info;
        if (activity.currentUser != null) {
            activity.refreshViews();
        }
    }
}
