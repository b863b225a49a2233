/*
 * Turns a click into target.onUserAuthClick(); the DebouncingOnClickListener base drops repeat
 * clicks in quick succession, so a fast double tap triggers it once.
 */
package com.jaltelin.baomingba.core.event.component;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UserAuthClickListener extends DebouncingOnClickListener {
  final EventActivityOrgWidget$$ViewBinder viewBinder;
  final EventActivityOrgWidget target;

  UserAuthClickListener(EventActivityOrgWidget$$ViewBinder viewBinder, EventActivityOrgWidget target) {
    this.viewBinder = viewBinder;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onUserAuthClick();
  }
}
