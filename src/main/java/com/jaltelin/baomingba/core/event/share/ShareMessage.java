/*
 * Carries a ShareInfo to ShareChannel.share. fromInfo is the only way shown to fill one; it sets
 * the type and the info and leaves title and text null.
 */
package com.jaltelin.baomingba.core.event.share;

import com.jaltelin.baomingba.utils.ShareUtil;

/**
 * Wraps a ShareInfo for handing it to a ShareChannel.
 */
public class ShareMessage {
    int type;
    String title;
    ShareUtil.ShareInfo shareInfo;
    String text;

    public void setShareInfo(ShareUtil.ShareInfo info){
        this.shareInfo=info;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public ShareUtil.ShareInfo getShareInfo() {
        return shareInfo;
    }

    public String getText() {
        return text;
    }

    public static ShareMessage fromInfo(ShareUtil.ShareInfo info) {
        ShareMessage message = new ShareMessage();
        // Every message built here has type 3; nothing in the channel code shown here reads the
        // type.
        message.type = 3;
        message.setShareInfo(info);
        return message;
    }
}
