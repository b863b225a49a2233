/*
 * Callback the adapter uses to pass the group id of a tapped follow button outward.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

interface FollowListener {
  void onFollowClick(String groupId);
}
