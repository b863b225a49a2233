package com.jaltelin.baomingba.core.bus;

/**
 * 报名信息变化后在 EventBus 上发送，活动列表随之重新加载。
 */
public class EventSignupChanged {
}
