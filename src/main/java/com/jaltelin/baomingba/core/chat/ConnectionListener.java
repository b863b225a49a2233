/*
 * Hands a chat connection event to the UI: onConflict posts ForceLogoutRunnable to the wrapped
 * activity's UI thread. Host keeps that activity and, once shown, the dialog for the runnable to
 * use.
 */
package com.jaltelin.baomingba.core.chat;

import android.app.Activity;

import com.easemob.EMConnectionListener;
import com.jaltelin.baomingba.component.dialog.SmartDialog;

/**
 * Chat connection listener of an activity. When the account is logged in on another device, the
 * activity shows the non-cancelable conflict dialog (ForceLogoutRunnable) and then closes.
 */
class ConnectionListener implements EMConnectionListener {
    final Host host;

    ConnectionListener(Activity activity) {
        host = new Host(activity);
    }

    /**
     * The chat account was logged in elsewhere.
     */
    void onConflict() {
        host.activity.runOnUiThread(new ForceLogoutRunnable(this));
    }

    /**
     * The activity the dialog is shown on, and the dialog once shown.
     */
    static class Host {
        final Activity activity;
        /**
         * Null until the conflict dialog has been shown.
         */
        SmartDialog conflictDialog;

        Host(Activity activity) {
            this.activity = activity;
        }
    }
}
