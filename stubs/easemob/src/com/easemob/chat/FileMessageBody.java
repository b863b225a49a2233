package com.easemob.chat;

import com.easemob.EMCallBack;

/**
 * Plain stand-in for the Easemob chat service (2.x API), written from this app's callers (core/chat/*).
 * A message content kept in a file: its local path, and where the chat server keeps it.
 */
public abstract class FileMessageBody extends MessageBody {

    String localUrl;
    String remoteUrl;
    String secret;
    EMCallBack downloadCallback;

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }

    public String getSecret() {
        return secret;
    }

    /** The callback for a download of this file; nothing is downloaded without a chat server. */
    public void setDownloadCallback(EMCallBack callback) {
        this.downloadCallback = callback;
    }
}
