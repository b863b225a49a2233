/*
 * Item click handler that forwards its captured event to the holder listener's onEventClick, and
 * skips the call when no listener is set.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;

class EventItemClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventItemClickListener(DiscoverEventViewHolder holder, EventSummary event)
  {
    this.holder = holder;
    this.strategy = event;
  }

  public void onClick(View view)
  {
    if (this.holder.listener != null)
      this.holder.listener.onEventClick(this.strategy);
  }
}
