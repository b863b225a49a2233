/*
 * Asks for confirmation before quitting a chat group: a click shows a dialog whose confirm button
 * runs QuitConfirmListener and whose give-up button only closes it.
 */
package com.jaltelin.baomingba.core.chat;

import android.support.v7.app.AlertDialog;
import android.view.View;

import com.jaltelin.baomingba.R;

class QuitGroupClickListener implements View.OnClickListener {
  final ChatGroupSettingsActivity activity;

  QuitGroupClickListener(ChatGroupSettingsActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    new AlertDialog.Builder(activity).setMessage("\u9000\u51fa\u540e\u4e0d\u4f1a\u901a\u77e5\u7fa4\u804a\u4e2d\u5176\u4ed6\u6210\u5458\uff0c\u4e14\u4e0d\u4f1a\u518d\u63a5\u6536\u6b64\u7fa4\u804a\u6d88\u606f?")
        .setPositiveButton(R.string.dialog_positive_confirm, new QuitConfirmListener(this))
        .setNegativeButton(R.string.dialog_negative_giveup, null).show();
  }
}
