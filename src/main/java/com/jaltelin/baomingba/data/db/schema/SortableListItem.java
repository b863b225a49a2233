/*
 * Lets list entries supply a sort time, an unread count and a top flag.
 */
package com.jaltelin.baomingba.data.db.schema;

import java.util.Date;

public interface SortableListItem {
    Date getSortByTime();

    int getUnreadCnt();

    boolean isTop();
}
