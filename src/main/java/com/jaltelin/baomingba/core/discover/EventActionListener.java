package com.jaltelin.baomingba.core.discover;

import com.jaltelin.baomingba.model.AuthenticateStatus;

/**
 * Row actions that the view holder and its click listeners report to the adapter.
 */
public abstract interface EventActionListener
{
  public abstract void onAuthStatus(AuthenticateStatus paramAuthenticateStatus);

  public abstract void onEventClick(EventSummary paramEventSummary);

  public abstract void onEventComment(String paramString);

  public abstract void onLikeClick(String paramString, boolean paramBoolean, int paramInt);

  public abstract void onProfileClick(String paramString, boolean paramBoolean);
}
