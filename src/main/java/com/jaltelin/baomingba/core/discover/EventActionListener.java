/*
 * Callbacks a row holder raises on its listener. DiscoverEventAdapter implements them to turn row
 * taps into navigation, toasts, dialogs and like updates.
 */
package com.jaltelin.baomingba.core.discover;

import com.jaltelin.baomingba.model.AuthenticateStatus;

public abstract interface EventActionListener
{
  public abstract void onAuthStatus(AuthenticateStatus status);

  public abstract void onEventClick(EventSummary event);

  public abstract void onEventComment(String eventId);

  public abstract void onLikeClick(String eventId, boolean like, int position);

  public abstract void onProfileClick(String id, boolean isOrganizer);
}
