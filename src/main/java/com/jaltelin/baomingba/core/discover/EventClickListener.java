package com.jaltelin.baomingba.core.discover;

import android.view.View;

/**
 * Forwards a tap to the holder's listener as an event click; it does nothing when no listener is
 * set.
 */
class EventClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventClickListener(DiscoverEventViewHolder paramDiscoverEventViewHolder, EventSummary paramEventSummary)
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
