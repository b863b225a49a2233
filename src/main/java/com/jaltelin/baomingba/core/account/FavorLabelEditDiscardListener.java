/*
 * Dialog click listener for the label editor. It discards edits through the static
 * FavorLabelEditActivity.discardLabels.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class FavorLabelEditDiscardListener implements DialogClickListener {
  /**
   * The editor screen, passed as an argument to the static discardLabels rather than called on
   * directly.
   */
  final FavorLabelEditActivity activity;

  FavorLabelEditDiscardListener(FavorLabelEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final SmartDialog dialog, final DialogAction action) {
    // The negative button calls the static helper; the pressed action is never checked.
    FavorLabelEditActivity.discardLabels(activity);
  }
}
