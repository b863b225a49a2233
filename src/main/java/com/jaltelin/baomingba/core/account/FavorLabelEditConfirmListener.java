package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class FavorLabelEditConfirmListener implements DialogClickListener {
  final FavorLabelEditActivity activity;

  FavorLabelEditConfirmListener(FavorLabelEditActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(final SmartDialog dialog, final DialogAction action) {
    // Confirm calls the static helper with the activity; the pressed action is never checked.
    FavorLabelEditActivity.confirmLabels(activity);
  }
}
