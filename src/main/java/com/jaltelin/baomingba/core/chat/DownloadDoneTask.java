/*
 * On the UI thread after a download, hides an image row's loading widgets and stops its spinner.
 * It then calls notifyDataSetChanged so the row is rebound with the finished image; non-image
 * messages only get the redraw.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.easemob.chat.EMMessage;

class DownloadDoneTask implements Runnable {
  final ImageDownloadCallback callback;

  DownloadDoneTask(ImageDownloadCallback callback) {
    this.callback = callback;
  }

  @Override
  public void run() {
    if (callback.message.getType() == EMMessage.Type.IMAGE) {
      callback.holder.loadingLayout.setVisibility(View.GONE);
      callback.holder.refreshIcon.clearAnimation();
      callback.holder.refreshIcon.setVisibility(View.GONE);
      callback.holder.content.setVisibility(View.GONE);
    }
    callback.adapter.notifyDataSetChanged();
  }
}
