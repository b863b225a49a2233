/*
 * Dialog click handler that opens PersonInfoActivity through the widget's startActivity, whichever
 * dialog action was pressed. It throws IllegalStateException if the widget has no host when
 * clicked.
 */
package com.jaltelin.baomingba.core.event.component;

import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.core.account.PersonInfoActivity;

class EditPersonInfoDialogListener implements DialogClickListener{
  final EventActivityOrgWidget target;

  EditPersonInfoDialogListener(EventActivityOrgWidget target) {
    this.target = target;
  }

  @Override
  public void onClick(SmartDialog smartDialog, SmartDialog.DialogAction action) {
    Intent mIntent = new Intent(target.getActivity(), PersonInfoActivity.class);
    target.startActivity(mIntent);
  }
}
