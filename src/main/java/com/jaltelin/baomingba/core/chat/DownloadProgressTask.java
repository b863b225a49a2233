/*
 * Shows an incoming image's download percentage in the row's content text, e.g. progress 75
 * becomes "75%".
 */
package com.jaltelin.baomingba.core.chat;

class DownloadProgressTask implements Runnable {
  final ImageDownloadCallback callback;
  final int progress;

  DownloadProgressTask(ImageDownloadCallback callback, int progress) {
    this.callback = callback;
    this.progress = progress;
  }

  @Override
  public void run() {
    callback.holder.content.setText(progress + "%");
  }
}
