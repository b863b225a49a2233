package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * Plain stand-in for the Getui push service, written from this app's callers (MainActivity,
 * GetuiIntentService, AccountManager, LogoutClickListener). There is no push server: initialize
 * gives this install a local client id (32 hex digits, kept in the app's preferences), which the
 * registered intent service receives as the real service would send it, and deliverMessage hands a
 * payload to that service's onReceiveMessageData, as a push from the server would arrive.
 */
public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private String clientId;
    private Class<? extends GTIntentService> intentService;
    private int messageCount;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context) {
        initialize(context, PushService.class);
    }

    /**
     * The pushService class is ignored and nothing connects to a server: the client id is made and
     * kept locally. Getui's SDK instead starts that service and gets the id from its server.
     */
    public synchronized void initialize(Context context, Class<?> pushService) {
        if (clientId == null) {
            SharedPreferences prefs = context.getSharedPreferences("getui_push", Context.MODE_PRIVATE);
            clientId = prefs.getString("clientid", null);
            if (clientId == null) {
                clientId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("clientid", clientId).apply();
            }
        }
        sendClientId(context);
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
        sendClientId(context);
    }

    /** The client id, or null before initialize. */
    public synchronized String getClientid(Context context) {
        return clientId;
    }

    /**
     * Sends nothing and always returns true in this stub, whereas Getui's PushManager reports the
     * action to its server.
     */
    public boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        return true;
    }

    /**
     * Hands a transmitted message with this payload to the registered intent service, as the push
     * service does when a push arrives. Returns false when the service is not initialized or no
     * intent service is registered.
     */
    public synchronized boolean deliverMessage(Context context, String appId, String taskId, byte[] payload) {
        if (clientId == null || intentService == null) {
            return false;
        }
        String messageId = clientId + "_" + (++messageCount);
        GTTransmitMessage message = new GTTransmitMessage(appId, taskId, messageId,
                context.getPackageName(), clientId, payload);
        context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_MESSAGE, message));
        return true;
    }

    private void sendClientId(Context context) {
        if (clientId != null && intentService != null) {
            context.startService(new Intent(context, intentService).putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
        }
    }
}
