package com.jaltelin.baomingba.core.debug;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import butterknife.ButterKnife.Finder;

/**
 * Forwards every check change of the release button, checked or not; isChecked is ignored since
 * the handler reads the button.
 */
class ReleaseRadioListener implements CompoundButton.OnCheckedChangeListener {
  final DebugConfigActivity$$ViewBinder binder;
  final DebugConfigActivity activity;
  final Finder finder;

  ReleaseRadioListener(
    DebugConfigActivity$$ViewBinder debugConfigActivity$$ViewBinder,
    DebugConfigActivity debugConfigActivity,
    Finder finder
  ) {
    binder = debugConfigActivity$$ViewBinder;
    activity = debugConfigActivity;
    this.finder = finder;
  }

  @Override public void onCheckedChanged(CompoundButton button, boolean isChecked) {
    // castParam casts to RadioButton and throws with a message naming both methods if the view is
    // another type.
    activity.onServerCheckChange(finder.<RadioButton>castParam(button, "onCheckedChanged", 0, "onServerCheckChange", 0));
    
  }
}
