/*
 * Opens the home page of the entry captured when the row was bound. A null entry makes the click
 * do nothing.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;

import com.jaltelin.baomingba.model.GroupPointRankItem;

class RankItemClickListener implements View.OnClickListener {
  final MyRankListAdapter adapter;
  final GroupPointRankItem item;

  RankItemClickListener(MyRankListAdapter adapter, GroupPointRankItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override public void onClick(View v) {
    if (item != null) {
      adapter.actionListener.openUserHome(item.getUserId());
    }
  }
}
