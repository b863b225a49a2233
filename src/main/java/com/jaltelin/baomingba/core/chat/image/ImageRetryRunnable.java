/*
 * Asks the EMChatManager singleton to fetch an ImageLoadTask's message asynchronously.
 * ImageLoadTask.showBitmap starts it on its own thread.
 */
package com.jaltelin.baomingba.core.chat.image;

import com.easemob.chat.EMChatManager;

class ImageRetryRunnable implements Runnable {
    final ImageLoadTask outer;

    ImageRetryRunnable(ImageLoadTask outer) {
        this.outer = outer;
    }

    public void run() {
        EMChatManager.getInstance().asyncFetchMessage(this.outer.message);
    }
}
