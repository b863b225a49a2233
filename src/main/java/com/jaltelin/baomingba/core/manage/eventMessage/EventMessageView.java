/*
 * View contract for the event management screen: it receives user guides, the sortable event list
 * with a further-pages flag, and error text.
 */
package com.jaltelin.baomingba.core.manage.eventMessage;

import com.jaltelin.baomingba.core.prototype.BaseView;
import com.jaltelin.baomingba.data.db.schema.SortableListItem;
import com.jaltelin.baomingba.model.UserGuideModel;

import java.util.List;

public interface EventMessageView extends BaseView{

    /**
     * 显示用户引导
     * @param guideList     引导条目
     * @param firstGuideId  第一个引导的id
     */
    void showUserGuides(List<UserGuideModel> guideList, int firstGuideId);

    /**
     * 显示 events
     * @param dataList   条目
     */
    void showEvents(List<SortableListItem> dataList, boolean hasMore);

    void showMessage(String error);

    /**
     * Error text for a failed next-page load, kept apart from general messages.
     */
    void showLoadMoreError(String error);
}
