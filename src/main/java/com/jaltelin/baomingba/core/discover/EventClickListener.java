/*
 * Row click handler that stores one event and passes it to onEventClick, but only if the holder
 * has a listener at the moment of the click.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;

class EventClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventClickListener(DiscoverEventViewHolder holder, EventSummary event)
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
