/*
 * Listens to an incoming image's download and posts UI work through the adapter's activity.
 * Progress goes to DownloadProgressTask, and only for IMAGE messages; success goes to
 * DownloadDoneTask. It keeps the adapter, message and row holder that showDownloadProgress passed
 * in.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMMessage;

class ImageDownloadCallback implements EMCallBack {
  final MessageListAdapter adapter;
  final EMMessage message;
  final ViewHolder holder;

  ImageDownloadCallback(MessageListAdapter adapter, EMMessage message, ViewHolder holder) {
    this.adapter = adapter;
    this.message = message;
    this.holder = holder;
  }

  @Override
  public void onSuccess() {
    adapter.activity.runOnUiThread(new DownloadDoneTask(this));
  }

  @Override
  public void onError(int i, String s) {

  }

  @Override
  public void onProgress(int pro, String s) {
    if (message.getType() == EMMessage.Type.IMAGE) {
      adapter.activity.runOnUiThread(new DownloadProgressTask(this, pro));
    }
  }
}
