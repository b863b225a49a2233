/*
 * Dialog confirm handler that makes the settings activity quit the group, reached through the
 * listener that built the dialog.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.DialogInterface;

class QuitConfirmListener implements DialogInterface.OnClickListener {
  final QuitGroupClickListener owner;

  QuitConfirmListener(QuitGroupClickListener owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    owner.activity.quitGroup();
  }
}
