/*
 * Holds the fields of one feedback result, set only by the package-private constructor and read
 * back through getters.
 */
package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * the result of a feedback (command 10006).
 */
public class FeedbackCmdMessage extends GTCmdMessage {

    private String appid;
    private String taskId;
    private String actionId;
    private String result;
    private long timeStamp;
    private String clientId;

    FeedbackCmdMessage(String appid, String taskId, String actionId, String result, long timeStamp,
                       String clientId) {
        super(10006);
        this.appid = appid;
        this.taskId = taskId;
        this.actionId = actionId;
        this.result = result;
        this.timeStamp = timeStamp;
        this.clientId = clientId;
    }

    public String getAppid() {
        return appid;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getActionId() {
        return actionId;
    }

    public String getResult() {
        return result;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getClientId() {
        return clientId;
    }
}
