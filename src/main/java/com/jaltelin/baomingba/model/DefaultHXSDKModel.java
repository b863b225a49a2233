/*
 * Supplies the chat id from the account cache; subclasses get the stored Context.
 */
package com.jaltelin.baomingba.model;

import android.content.Context;

import com.jaltelin.baomingba.cache.AccountManager;

/**
 * 默认配置：聊天 id 即当前登录用户的 id。
 */
public abstract class DefaultHXSDKModel extends HXSDKModel {

    protected Context context;

    public DefaultHXSDKModel(Context context) {
        this.context = context;
    }

    @Override
    public String getHXId() {
        // Reads the account on every call, so the value follows whichever user is logged in at
        // that moment.
        return AccountManager.getInstance().getAccountInfo().getUserId();
    }
}
