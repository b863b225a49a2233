/*
 * After a failed image upload, hides the row's progress widgets and shows its status icon. It then
 * opens a MessageDialog that joins send_fail and connect_failuer_toast. It runs through
 * runOnUiThread from SendImageCallback.onError.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;

class SendFailTask implements Runnable {
  final SendImageCallback callback;

  SendFailTask(SendImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.holder.loadingLayout.setVisibility(View.GONE);
    callback.holder.refreshIcon.clearAnimation();
    callback.holder.refreshIcon.setVisibility(View.GONE);
    callback.holder.content.setVisibility(View.GONE);
    callback.holder.statusIcon.setVisibility(View.VISIBLE);
    new MessageDialog(callback.adapter.activity).setMessage(callback.adapter.activity.getString(R.string.send_fail)
        + callback.adapter.activity.getString(R.string.connect_failuer_toast)).show();
  }
}
