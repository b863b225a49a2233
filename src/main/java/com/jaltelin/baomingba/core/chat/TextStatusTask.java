/*
 * After a sent message's status changes, updates its row on the UI thread. On failure it shows a
 * MessageDialog with send_fail plus a reason chosen by the SDK error code. The list is then
 * redrawn whatever the status.
 */
package com.jaltelin.baomingba.core.chat;

import android.view.View;

import com.easemob.chat.EMMessage;
import com.easemob.util.EMLog;
import com.jaltelin.baomingba.R;
import com.jaltelin.baomingba.component.customView.MessageDialog;

class TextStatusTask implements Runnable {
  final MessageListAdapter adapter;
  final EMMessage message;
  final ViewHolder holder;

  TextStatusTask(MessageListAdapter adapter, EMMessage message, ViewHolder holder) {
    this.adapter = adapter;
    this.message = message;
    this.holder = holder;
  }

  @Override
  public void run() {
    // VIDEO messages also hide the holder's content view.
    if (message.getType() == EMMessage.Type.VIDEO) {
      holder.content.setVisibility(View.GONE);
    }
    EMLog.d("bmb_msg", "message status : " + message.status);
    // SUCCESS shows no dialog, and only FAIL does.
    if (message.status == EMMessage.Status.SUCCESS) {
    } else if (message.status == EMMessage.Status.FAIL) {
      // Error -2001 appends error_send_invalid_content, -2000 appends error_send_not_in_the_group,
      // and any other code appends connect_failuer_toast.
      if (message.getError() == -2001) {
        new MessageDialog(adapter.activity)
            .setMessage(adapter.activity.getString(R.string.send_fail)
                + adapter.activity.getString(R.string.error_send_invalid_content)).show();
      } else if (message.getError() == -2000) {
        new MessageDialog(adapter.activity)
            .setMessage(adapter.activity.getString(R.string.send_fail)
                + adapter.activity.getString(R.string.error_send_not_in_the_group)).show();
      } else {
        new MessageDialog(adapter.activity)
            .setMessage(adapter.activity.getString(R.string.send_fail)
                + adapter.activity.getString(R.string.connect_failuer_toast)).show();
      }
    }
    // Runs for every status, so bindTextMessage sets the icons again from the new status.
    adapter.notifyDataSetChanged();
  }
}
