/*
 * Click handler for a detail target in a row. If the holder's listener is set when tapped, it
 * forwards the captured event to onEventClick.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;

class EventDetailClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventDetailClickListener(DiscoverEventViewHolder holder, EventSummary event)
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
