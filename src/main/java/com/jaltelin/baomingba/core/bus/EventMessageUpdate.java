package com.jaltelin.baomingba.core.bus;

/**
 * 活动消息列表更新后在 EventBus 上发送。
 */
public class EventMessageUpdate {
}
