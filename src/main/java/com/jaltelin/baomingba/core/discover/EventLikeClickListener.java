/*
 * Like-button handler for one row that captures the event and its list position when the row is
 * bound, and checks the login state when tapped.
 */
package com.jaltelin.baomingba.core.discover;

import android.app.Activity;
import android.view.View;

import com.jaltelin.baomingba.core.authenticate.LoginActivity;
import com.jaltelin.baomingba.data.session.UserPrefs;

class EventLikeClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final int position;
  final EventSummary strategy;

  EventLikeClickListener(DiscoverEventViewHolder holder, EventSummary event, int position)
  {
    this.holder = holder;
    this.strategy = event;
    this.position = position;
  }

  public void onClick(View view)
  {
    // For a logged-in user it sends the inverse of the current flag; for example, isLiked true
    // sends like=false. Otherwise it opens login, which needs holder.context to be an Activity or
    // the cast throws.
    if (UserPrefs.getInstance().isLoggedIn())
    {
      if (this.holder.listener != null)
        this.holder.listener.onLikeClick(this.strategy.getEventId(), !this.strategy.isLiked(), this.position);
      return;
    }
    LoginActivity.start((Activity)this.holder.context);
  }
}
