/*
 * Hides the loading layout, spinner and percentage text of a sent image row once the upload
 * succeeds; the status icon is left as it is.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

class SendDoneTask implements Runnable {
  final SendImageCallback callback;

  SendDoneTask(SendImageCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    callback.holder.loadingLayout.setVisibility(View.GONE);
    callback.holder.refreshIcon.clearAnimation();
    callback.holder.refreshIcon.setVisibility(View.GONE);
    callback.holder.content.setVisibility(View.GONE);
  }
}
