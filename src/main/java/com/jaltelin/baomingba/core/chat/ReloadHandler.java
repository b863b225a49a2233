/*
 * Runs the adapter's reload and scroll requests on the handler's thread, chosen by msg.what. Code
 * 0 rebuilds the messages array and the image list and notifies the list, 1 scrolls to the last
 * row, and 2 scrolls to msg.arg1. Scrolling happens only when the adapter's activity is a
 * ChatGroupActivity.
 */
package com.jaltelin.baomingba.core.chat;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.easemob.chat.EMMessage;

class ReloadHandler extends Handler {
  final MessageListAdapter adapter;

  ReloadHandler(MessageListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override
  public void handleMessage(Message msg) {
    switch (msg.what) {
      case 0:
        loadLatestMessages();
        break;
      case 1:// 滚动到列表底端
        if (adapter.activity instanceof ChatGroupActivity) {
          ListView lvMembers = ((ChatGroupActivity) adapter.activity).getContentList();
          // Reads messages.length, so a what-0 message must have been handled first; an empty
          // array skips the scroll.
          if (adapter.messages.length > 0) {
            lvMembers.setSelection(adapter.messages.length - 1);
          }
        }

        break;
      case 2:// 滚动到指定位置
        // arg1 is used as the list position as it is.
        int position = msg.arg1;
        if (adapter.activity instanceof ChatGroupActivity) {
          ListView lvMembers = ((ChatGroupActivity) adapter.activity).getContentList();
          lvMembers.setSelection(position);
        }
        break;
      default:
        break;

    }
  }

  private void loadLatestMessages() {
    // removeAll with the list itself as the argument empties it before the refill.
    adapter.imageMessages.removeAll(adapter.imageMessages);
    // toArray copies the conversation's messages into the array that getCount and the loop below
    // read.
    adapter.messages = adapter.conversation.getAllMessages().toArray(new EMMessage[(adapter.conversation.getAllMessages().size() <= 20 ? adapter.conversation.getAllMessages().size() : 20)]);
    for (int i = 0; i < adapter.messages.length; i++) {
      adapter.conversation.getMessage(i);
      // 收集图片消息
      if (adapter.messages[i].getType() == EMMessage.Type.IMAGE) {
        adapter.imageMessages.add(adapter.messages[i]);
      }
    }
    // Makes the ListView call getView again for the new array.
    adapter.notifyDataSetChanged();
  }
}
