package com.jaltelin.baomingba.core.events;

/**
 * 模板列表需要重新加载时在 EventBus 上发送。
 */
public class TemplateRefreshEvent {
}
