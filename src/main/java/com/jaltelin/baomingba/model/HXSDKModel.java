/*
 * Abstract configuration that the chat SDK reads: the current user's chat id, whether to use its
 * roster, debug mode and process name.
 */
package com.jaltelin.baomingba.model;

/**
 * 聊天 SDK 的配置：当前用户的聊天 id 及 SDK 选项。
 */
public abstract class HXSDKModel {

    public abstract String getHXId();

    public abstract boolean getUseHXRoster();

    public abstract boolean isDebugMode();

    public abstract String getAppProcessName();
}
