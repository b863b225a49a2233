/*
 * Opens the full-size image viewer when a chat image thumbnail is tapped. It uses the paths and
 * the message that ImageLoadTask stored in its fields. ImageLoadTask attaches this listener only
 * after a thumbnail bitmap has been decoded.
 */
package com.jaltelin.baomingba.core.chat.image;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.jaltelin.baomingba.core.chat.ShowBigImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

class ImageClickListener implements View.OnClickListener {
    final ImageLoadTask outer;

    ImageClickListener(ImageLoadTask outer) {
        this.outer = outer;
    }

    /**
     * Passes the local file when it exists, otherwise the remote path, and the message under
     * INTENT_MSG_DATAS, which ShowBigImage displays.
     */
    public void onClick(View view) {
        // thumbnailPath is assigned in ImageLoadTask.loadImage. If it is null, the tap does
        // nothing.
        if (this.outer.thumbnailPath != null) {
            Intent intent = new Intent(this.outer.activity, ShowBigImage.class);
            File file = new File(this.outer.localPath);
            if (file.exists()) {
                intent.putExtra("uri", Uri.fromFile(file));
            } else {
                intent.putExtra("remotepath", this.outer.remotePath);
            }
            if (this.outer.message.getChatType() != EMMessage.ChatType.Chat) {
            }
            // Sends a read receipt only for a received, not-yet-acked one-to-one message; group
            // and chat-room messages are left out. isAcked is set before the call, so later taps
            // skip the receipt even if this call throws.
            if (this.outer.message != null && this.outer.message.direct == EMMessage.Direct.RECEIVE && !this.outer.message.isAcked && this.outer.message.getChatType() != EMMessage.ChatType.GroupChat && this.outer.message.getChatType() != EMMessage.ChatType.ChatRoom) {
                this.outer.message.isAcked = true;
                try {
                    // A failure here is only printed, and the viewer still opens.
                    EMChatManager.getInstance().ackMessageRead(this.outer.message.getFrom(), this.outer.message.getMsgId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            intent.putParcelableArrayListExtra("INTENT_MSG_DATAS", new ArrayList<EMMessage>(Collections.singletonList(this.outer.message)));
            this.outer.activity.startActivity(intent);
        }
    }
}
