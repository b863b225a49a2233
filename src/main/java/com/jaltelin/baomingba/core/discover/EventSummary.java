/*
 * Read-only view of one event as the discover feed shows it: ids, title, owner user and
 * organization, covers, tags, time, address, charge, counts and authentication status.
 * DiscoverEventAdapter and the click handlers read it but never change it.
 */
package com.jaltelin.baomingba.core.discover;

import com.jaltelin.baomingba.model.AuthenticateStatus;

import java.util.List;

public abstract interface EventSummary
{
  public abstract int getActCat();

  /**
   * Paging cursor; DiscoverEventAdapter.getLastAnchor returns this value for the last loaded item.
   */
  public abstract String getAnchor();

  public abstract AuthenticateStatus getAuthenticateStatus();

  public abstract long getBeginTime();

  public abstract double getCharge();

  public abstract List<String> getCovers();

  public abstract String getEventId();

  public abstract int getFavorCount();

  public abstract String getHeadPhoto();

  public abstract String getLongAddress();

  public abstract String getOrgId();

  public abstract int getPayPath();

  public abstract int getSignUpCount();

  public abstract List<String> getTags();

  public abstract String getTitle();

  public abstract String getUserId();

  public abstract String getUserName();

  public abstract int getVisitNum();

  public abstract int getVoteCount();

  public abstract int getVoteNum();

  public abstract int getVoteRate();

  public abstract boolean isAnonVote();

  public abstract boolean isLiked();

  public abstract boolean isMultiChargeStatus();

  /**
   * Owner clicks use this flag. When true they open the organization profile via getOrgId; when
   * false, the user home page via getUserId.
   */
  public abstract boolean isOrgActivityStatus();
}
