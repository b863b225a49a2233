package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Plain stand-in for the Getui push service, written from this app's callers (GetuiPushService
 * extends it, MainActivity names it in PushManager.initialize). No push connection exists here,
 * so the service does nothing.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
