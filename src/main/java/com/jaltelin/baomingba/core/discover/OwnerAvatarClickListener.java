/*
 * Avatar click handler for one row that sends a logged-in user to the event owner's profile and
 * anyone else to the login screen.
 */
package com.jaltelin.baomingba.core.discover;

import android.app.Activity;
import android.view.View;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

class OwnerAvatarClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  OwnerAvatarClickListener(DiscoverEventViewHolder holder, EventSummary event)
  {
    this.holder = holder;
    this.strategy = event;
  }

  public void onClick(View view)
  {
    // The id and flag both come from isOrgActivityStatus: true passes getOrgId with true, false
    // passes getUserId with false. Login needs holder.context to be an Activity, or the cast
    // throws.
    if (UserPrefs.getInstance().isLoggedIn())
    {
      if (this.holder.listener != null)
        this.holder.listener.onProfileClick(this.strategy.isOrgActivityStatus() ? this.strategy.getOrgId() : this.strategy.getUserId(), this.strategy.isOrgActivityStatus());
      return;
    }
    LoginActivity.start((Activity)this.holder.context);
  }
}
