/*
 * Process-wide base for the chat manager. Whichever subclass is constructed last registers itself
 * as the instance that getInstance returns, and getInstance returns null until one exists.
 * Subclasses fill the protected context, SDK model, listener and notifier fields. The current user
 * id is read lazily from the SDK model and then cached.
 */
package com.jaltelin.baomingba.core.chat;

import android.content.Context;

import com.easemob.EMConnectionListener;
import com.jaltelin.baomingba.model.HXNotifier;
import com.jaltelin.baomingba.model.HXSDKModel;

public abstract class HXChatManager {

    private static HXChatManager instance = null;
    protected Context context = null;
    protected HXSDKModel sdkModel = null;
    protected EMConnectionListener connectionListener = null;
    protected String currentUserId = null;
    protected String currentUserName = null;
    private boolean sdkReady = false;
    protected HXNotifier notifier = null;

    private boolean connectedFlag = false;
    private boolean loginFlag = false;
    private boolean retryFlag = false;
    private boolean reconnectFlag = false;
    private boolean kickedFlag = false;
    private boolean removedFlag = false;
    private boolean readyFlag = false;

    protected HXChatManager() {
        // Each construction replaces the static instance, so only the most recent subclass object
        // is reachable through getInstance.
        instance = this;
    }

    public static HXChatManager getInstance() {
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public HXSDKModel getSdkModel() {
        return sdkModel;
    }

    public String getCurrentUserId() {
        // On first use the id is read from sdkModel, so sdkModel must already be set; later calls
        // return the cached value.
        if (currentUserId == null) {
            currentUserId = sdkModel.getHXId();
        }
        return currentUserId;
    }

    public HXNotifier getNotifier() {
        return notifier;
    }
}
