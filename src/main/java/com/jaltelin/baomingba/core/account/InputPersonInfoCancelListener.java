/*
 * Cancel handler for a person-info input dialog that takes no action.
 */
package com.jaltelin.baomingba.core.account;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;

class InputPersonInfoCancelListener implements DialogClickListener {
  final InputPersonInfoActivity activity;

  InputPersonInfoCancelListener(InputPersonInfoActivity activity) {
    this.activity = activity;
  }

  /**
   * No setting is stored and no result is set here, so the edited value is not returned.
   */
  @Override
  public void onClick(final SmartDialog dialog, final DialogAction action) {
  }
}
