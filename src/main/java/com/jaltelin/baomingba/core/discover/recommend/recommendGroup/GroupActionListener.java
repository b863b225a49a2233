/*
 * Callbacks for tapping an event inside a group entry and for a follow action, each identified by
 * a string key.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

interface GroupActionListener {
  /**
   * 点击活动后回调
   */
  void onEventClick(String eventKey);

  /**
   * 关注行为回调
   */
  void onFollowAction(String key);
}
