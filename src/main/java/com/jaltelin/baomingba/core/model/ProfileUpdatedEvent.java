package com.jaltelin.baomingba.core.model;

/**
 * 个人资料修改后在 EventBus 上发送。
 */
public class ProfileUpdatedEvent {
}
