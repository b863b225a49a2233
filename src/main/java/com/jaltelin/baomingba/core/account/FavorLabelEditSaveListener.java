/*
 * Dialog click listener for the label editor. It saves the edited labels by calling saveLabels on
 * the activity it was built with, and keeps no other state.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class FavorLabelEditSaveListener implements DialogClickListener {
  final FavorLabelEditActivity activity;

  FavorLabelEditSaveListener(FavorLabelEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final SmartDialog dialog, final DialogAction action) {
    // The positive button calls saveLabels; the pressed action is never checked.
    activity.saveLabels();
  }
}
