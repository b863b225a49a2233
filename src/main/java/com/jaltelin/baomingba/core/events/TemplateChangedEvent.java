package com.jaltelin.baomingba.core.events;

/**
 * 模板被修改后在 EventBus 上发送。
 */
public class TemplateChangedEvent {
}
