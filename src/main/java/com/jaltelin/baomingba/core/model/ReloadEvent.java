package com.jaltelin.baomingba.core.model;

/**
 * 列表需要回到初始加载状态时在 EventBus 上发送。
 */
public class ReloadEvent {
}
