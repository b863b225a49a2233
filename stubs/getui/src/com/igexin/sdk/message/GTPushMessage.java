package com.igexin.sdk.message;

import java.io.Serializable;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * the fields every pushed message carries.
 */
public class GTPushMessage implements Serializable {

    private String appid;
    private String taskId;
    private String messageId;
    private String pkgName;
    private String clientId;

    GTPushMessage(String appid, String taskId, String messageId, String pkgName, String clientId) {
        this.appid = appid;
        this.taskId = taskId;
        this.messageId = messageId;
        this.pkgName = pkgName;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getClientId() {
        return clientId;
    }
}
