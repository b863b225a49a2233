package com.jaltelin.baomingba.core.discover;

import android.view.View;

/**
 * Forwards a detail tap as an event click; it does nothing when no listener is set.
 */
class EventDetailClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventDetailClickListener(DiscoverEventViewHolder paramDiscoverEventViewHolder, EventSummary paramEventSummary)
  {
    this.holder = paramDiscoverEventViewHolder;
    this.strategy = paramEventSummary;
  }

  public void onClick(View paramView)
  {
    if (this.holder.listener != null)
      this.holder.listener.onEventClick(this.strategy);
  }
}
