package com.jaltelin.baomingba.core.events;

/**
 * 发现页与发布页注册到 EventBus 时共用的事件类型，没有方法。
 */
public interface EventSelectionListener {
}
