package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.EventMessageItem;

/**
 * 前台页面向 EventItemManager 注册，表示它正在显示哪些活动消息。
 */
public interface EventMessageFilter {
    boolean accept(EventMessageItem message);
}
