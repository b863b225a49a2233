/*
 * Receives an image upload's SDK callbacks and posts each one to the UI thread as a task bound to
 * the same row holder. Progress goes to SendProgressTask, success to SendDoneTask and an error to
 * SendFailTask. The error code and text are not passed on.
 */
package com.jaltelin.baomingba.core.chat;

import com.easemob.EMCallBack;
import com.easemob.util.EMLog;

class SendImageCallback implements EMCallBack {
  final MessageListAdapter adapter;
  final ViewHolder holder;

  SendImageCallback(MessageListAdapter adapter, ViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
  }

  @Override
  public void onSuccess() {
    EMLog.d("bmb_msg", "send image message successfully");
    adapter.activity.runOnUiThread(new SendDoneTask(this));
  }

  @Override
  public void onError(int code, String error) {
    adapter.activity.runOnUiThread(new SendFailTask(this));

  }

  @Override
  public void onProgress(final int progress, String status) {
    adapter.activity.runOnUiThread(new SendProgressTask(this, progress));
  }
}
