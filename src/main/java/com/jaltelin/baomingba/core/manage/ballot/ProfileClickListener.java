/*
 * Opens the home page of the row item's user, marked as reached from an event, and starts the
 * activity through the holder's context.
 */
package com.jaltelin.baomingba.core.manage.ballot;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.model.BallotItem;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

class ProfileClickListener implements View.OnClickListener {
    final BallotListAdapter.ViewHolder holder;
    final BallotItem item;

    ProfileClickListener(BallotListAdapter.ViewHolder holder, BallotItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // NavigationUtils builds the intent from the user id and the FromEvent source.
        Intent intent = NavigationUtils.createHomePageIntentWithSource(holder.context, item.getUserId(), ContactFriendModel.FriendSource.FromEvent);
        holder.context.startActivity(intent);
    }
}
