package com.jaltelin.baomingba.core.events;

/**
 * 发布场景变化后在 EventBus 上发送。
 */
public class SceneChangedEvent {
}
