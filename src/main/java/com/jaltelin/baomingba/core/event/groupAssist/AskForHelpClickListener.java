/*
 * Routes a click on the rank header's ask-for-help view to the adapter's action listener as a
 * share request, reading that listener at click time.
 */
package com.jaltelin.baomingba.core.event.groupAssist;

import android.view.View;

class AskForHelpClickListener implements View.OnClickListener {
  final MyRankListAdapter adapter;

  AskForHelpClickListener(MyRankListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View v) {
    adapter.actionListener.onShareRequested();
  }
}
