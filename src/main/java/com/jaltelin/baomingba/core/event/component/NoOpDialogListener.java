/*
 * Dialog click handler that does nothing for any action, so a dialog button can be wired up
 * without triggering any widget behaviour.
 */
package com.jaltelin.baomingba.core.event.component;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

class NoOpDialogListener implements DialogClickListener{
  final EventActivityOrgWidget target;

  NoOpDialogListener(EventActivityOrgWidget target) {
    this.target = target;
  }

  @Override
  public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction action) {
    // no op.
  }
}
