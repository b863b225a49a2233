/*
 * Click handler attached to a row's follow button by RecGroupListAdapter.getView. It forwards that
 * row's group id to the adapter's FollowListener, reading the listener at click time so one set
 * later still applies, and does nothing when none is set.
 */
package com.jaltelin.baomingba.core.discover.recommend.recommendGroup;

import android.view.View;

import com.jaltelin.baomingba.model.discover.RecGroupModel;

class FollowClickListener implements View.OnClickListener {
  final RecGroupModel groupModel;

  final RecGroupListAdapter adapter;

  FollowClickListener(RecGroupListAdapter adapter, RecGroupModel groupModel) {
    this.adapter = adapter;
    this.groupModel = groupModel;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onFollowClick(groupModel.getId());
    }
  }
}
