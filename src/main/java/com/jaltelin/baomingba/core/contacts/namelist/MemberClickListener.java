/*
 * Opens a member's home page when their row is tapped, marking the visit as coming from an event.
 */
package com.jaltelin.baomingba.core.contacts.namelist;

import android.content.Intent;
import android.view.View;

import com.jaltelin.baomingba.core.contacts.namelist.models.MemberModel;
import com.jaltelin.baomingba.model.ContactFriendModel;
import com.jaltelin.baomingba.utils.NavigationUtils;

class MemberClickListener implements View.OnClickListener {
    final MemberViewHolder holder;
    final MemberModel model;

    MemberClickListener(MemberViewHolder holder, MemberModel model) {
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // The intent is built from the adapter's context but started through the adapter's
        // activity, using the member's user id.
        Intent intent = NavigationUtils.createHomePageIntentWithSource(holder.adapter.context, model.getBmbUserId(), ContactFriendModel.FriendSource.FromEvent);
        holder.adapter.activity.startActivity(intent);
    }
}
