/*
 * Click handler that hands its stored event to the holder listener's onEventClick; holder.listener
 * must be set before any click.
 */
package com.jaltelin.baomingba.core.discover;

import android.view.View;

class EventPreviewClickListener
  implements View.OnClickListener
{
  final DiscoverEventViewHolder holder;
  final EventSummary strategy;

  EventPreviewClickListener(DiscoverEventViewHolder holder, EventSummary event)
  {
    this.holder = holder;
    this.strategy = event;
  }

  public void onClick(View view)
  {
    this.holder.listener.onEventClick(this.strategy);
  }
}
