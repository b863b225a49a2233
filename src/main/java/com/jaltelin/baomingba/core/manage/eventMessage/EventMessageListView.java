/*
 * View contract for a message list screen: it receives the loaded EventMessageItem entries on
 * success, or an error title on failure.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.EventMessageItem;

import java.util.List;

public interface EventMessageListView extends BaseView {
    /**
     * 显示消息列表，加载成功
     * @param list 消息列表
     */
    void showMessages(List<EventMessageItem> list);

    /**
     * 显示错误信息
     * @param title 信息标题
     */
    void showError(String title);
}
