/*
 * Receives a like toggle from DiscoverEventAdapter: the event id, the requested liked state and
 * the row position.
 */
package com.jaltelin.baomingba.core.discover;

public abstract interface LikeListener
{
  public abstract void onLikeChanged(String eventId, boolean like, int position);
}
