package com.igexin.sdk;

import android.app.IntentService;
import android.content.Intent;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * Plain stand-in for the Getui push service, written from this app's callers
 * (GetuiIntentService): the service the push service starts to hand over what it received.
 * PushManager starts it with the client id or a transmitted message in the intent.
 */
public abstract class GTIntentService extends IntentService {

    static final String EXTRA_CLIENT_ID = "com.igexin.sdk.CLIENT_ID";
    static final String EXTRA_MESSAGE = "com.igexin.sdk.TRANSMIT_MESSAGE";

    public GTIntentService() {
        super("GTIntentService");
    }

    /**
     * Only intents carrying a client id or a transmitted message reach callbacks in this stub.
     * Getui's own service also calls the other callbacks (service pid, online state, command
     * results, notification arrival and clicks), which never happens here.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.hasExtra(EXTRA_CLIENT_ID)) {
            onReceiveClientId(this, intent.getStringExtra(EXTRA_CLIENT_ID));
        }
        if (intent.hasExtra(EXTRA_MESSAGE)) {
            onReceiveMessageData(this, (GTTransmitMessage) intent.getSerializableExtra(EXTRA_MESSAGE));
        }
    }

    public abstract void onReceiveServicePid(android.content.Context context, int pid);

    public abstract void onReceiveMessageData(android.content.Context context, GTTransmitMessage msg);

    public abstract void onReceiveClientId(android.content.Context context, String clientid);

    public abstract void onReceiveOnlineState(android.content.Context context, boolean online);

    public abstract void onReceiveCommandResult(android.content.Context context, GTCmdMessage cmdMessage);

    public abstract void onNotificationMessageArrived(android.content.Context context, GTNotificationMessage msg);

    public abstract void onNotificationMessageClicked(android.content.Context context, GTNotificationMessage msg);
}
