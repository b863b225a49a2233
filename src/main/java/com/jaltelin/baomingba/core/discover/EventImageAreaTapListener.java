/*
 * Permission check used as a tap hook: each call forwards the stored event to the holder's
 * listener.
 */
package com.jaltelin.baomingba.core.discover;

import com.jaltelin.baomingba.component.customView.ScrollPermissionCheck;

/**
 * Opens the event on each check and always returns true, so the check never blocks.
 */
class EventImageAreaTapListener
  implements ScrollPermissionCheck
{
  final DiscoverEventViewHolder holder;
  /**
   * Fixed at construction, so later changes to the holder do not change which event is reported.
   */
  final EventSummary strategy;

  EventImageAreaTapListener(DiscoverEventViewHolder holder, EventSummary event)
  {
    this.holder = holder;
    this.strategy = event;
  }

  public boolean isAllowed()
  {
    if (this.holder.listener != null)
      this.holder.listener.onEventClick(this.strategy);
    // The return value is true whether or not a listener exists.
    return true;
  }
}
