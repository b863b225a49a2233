/*
 * Click handler that carries one moment's owner and the holder whose adapter context starts the
 * homepage activity.
 */
package com.jaltelin.baomingba.core.moments;

import android.view.View;

import com.jaltelin.baomingba.model.FriendUserModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

/**
 * Tapping a moment's avatar or name opens its owner's homepage.
 */
class UserClickListener implements View.OnClickListener {
    final MomentsListAdapter.ViewHolder holder;
    final FriendUserModel user;

    UserClickListener(MomentsListAdapter.ViewHolder holder, FriendUserModel user) {
        this.holder = holder;
        this.user = user;
    }

    @Override
    public void onClick(View v) {
        // A moment without a user ignores the tap.
        if (user != null) {
            // The intent takes only the user id.
            holder.adapter.context.startActivity(NavigationUtils.createHomePageIntent(holder.adapter.context, user.getUserId()));
        }
    }
}
