package com.igexin.sdk.message;

/**
 * Plain stand-in for the Getui push service, written from this app's caller (GetuiIntentService):
 * a transmitted (pass-through) message with its payload.
 */
public class GTTransmitMessage extends GTPushMessage {

    private byte[] payload;

    public GTTransmitMessage(String appid, String taskId, String messageId, String pkgName,
                             String clientId, byte[] payload) {
        super(appid, taskId, messageId, pkgName, clientId);
        this.payload = payload;
    }

    public byte[] getPayload() {
        return payload;
    }
}
