/*
 * Turns a click into a call to target.addComment(); the DebouncingOnClickListener base drops
 * repeat clicks that arrive in quick succession, so a fast double tap calls addComment once.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AddCommentClickListener extends DebouncingOnClickListener {
  final EventDetailCommentsWidget$$ViewBinder viewBinder;
  final EventDetailCommentsWidget target;

  AddCommentClickListener(EventDetailCommentsWidget$$ViewBinder viewBinder, EventDetailCommentsWidget target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.addComment();
  }
}
