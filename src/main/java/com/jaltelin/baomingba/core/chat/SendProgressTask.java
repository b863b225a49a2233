/*
 * Writes an upload percentage into the row's content text, e.g. progress 42 becomes "42%".
 */
package com.jaltelin.baomingba.core.chat;

class SendProgressTask implements Runnable {
  final SendImageCallback callback;
  final int progress;

  SendProgressTask(SendImageCallback callback, int progress) {
    this.callback = callback;
    this.progress = progress;
  }

  @Override
  public void run() {
    callback.holder.content.setText(progress + "%");
 }
}
