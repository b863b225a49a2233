package com.jaltelin.baomingba.model;

/**
 * 聊天消息通知，HXChatManager 持有；现有代码不调用其方法。
 */
public class HXNotifier {
}
