package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * a notification message. The stand-in shows no notifications, so none is created.
 */
public class GTNotificationMessage extends GTPushMessage {

    private String title;
    private String content;

    GTNotificationMessage(String appid, String taskId, String messageId, String pkgName,
                          String clientId, String title, String content) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
