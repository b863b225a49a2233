package com.easemob.chat;

import java.io.File;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * An image message's content.
 */
public class ImageMessageBody extends FileMessageBody {

    String thumbnailUrl;

    public ImageMessageBody(File localFile) {
        this.localUrl = localFile.getAbsolutePath();
    }

    ImageMessageBody() {
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
