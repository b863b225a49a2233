/*
 * Opens the current user's own home page when the header's status area is clicked, reading the
 * adapter's user at click time.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;

class StatusClickListener implements View.OnClickListener {
  final MyRankListAdapter adapter;

  StatusClickListener(MyRankListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    adapter.actionListener.openUserHome(adapter.me.getUserId());
  }
}
