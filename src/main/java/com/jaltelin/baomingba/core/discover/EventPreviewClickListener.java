package com.jaltelin.baomingba.core.discover;

import android.view.View;

/**
 * Forwards a preview tap as an event click to the holder's listener.
 */
class EventPreviewClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventPreviewClickListener(DiscoverEventViewHolder paramDiscoverEventViewHolder, EventSummary paramEventSummary)
  {
    this.holder = paramDiscoverEventViewHolder;
    this.strategy = paramEventSummary;
  }

  public void onClick(View paramView)
  {
    this.holder.listener.onEventClick(this.strategy);
  }
}
