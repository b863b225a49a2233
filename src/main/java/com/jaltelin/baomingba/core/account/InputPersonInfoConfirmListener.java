/*
 * Confirms an edited person-info value: it stores name under a name-limit setting, then returns
 * the typed text to the calling screen and closes.
 */
package com.jaltelin.baomingba.core.account;

import android.app.Activity;
import android.content.Intent;

import com.jaltelin.baomingba.component.dialog.DialogClickListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;
import com.jaltelin.baomingba.component.dialog.SmartDialog.DialogAction;
import com.jaltelin.baomingba.model.UserSettingsModel;

class InputPersonInfoConfirmListener implements DialogClickListener {
  final InputPersonInfoActivity activity;

  final String name;

  InputPersonInfoConfirmListener(InputPersonInfoActivity activity, String name) {
    this.activity = activity;
    this.name = name;
  }

  @Override
  public void onClick(final SmartDialog dialog, final DialogAction action) {
    // The value stored is the name passed to the constructor, not the text typed in the input.
    UserSettingsModel.setValue("KEY_USER_UPDATE_NAME_LIMIT", name);
    activity.value = activity.activeInput.getText().toString();
    // Reusing the launching intent returns its original extras alongside INTENT_VALUE to the
    // caller's result handler.
    Intent intent = activity.getIntent();
    intent.putExtra("INTENT_VALUE", activity.value);
    activity.setResult(Activity.RESULT_OK, intent);
    activity.finish();
  }
}
