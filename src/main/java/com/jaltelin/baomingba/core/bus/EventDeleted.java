package com.jaltelin.baomingba.core.bus;

/**
 * 活动被删除后在 EventBus 上发送。
 */
public class EventDeleted {
}
