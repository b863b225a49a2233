package com.jaltelin.baomingba.core.events;

/**
 * 发布页需要刷新时在 EventBus 上发送。
 */
public class PublishRefreshEvent {
}
