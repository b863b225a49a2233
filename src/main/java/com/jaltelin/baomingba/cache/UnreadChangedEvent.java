package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.EventItem;

/**
 * EventItemManager posts it after a stored event changed. type: 1 add, 2 remove, 3 update a known
 * item, 4 update or add.
 */
public class UnreadChangedEvent {

    EventItem item;
    boolean clearFlag;
    int type;

    public UnreadChangedEvent(EventItem item, boolean clearFlag, int type) {
        this.item = item;
        this.clearFlag = clearFlag;
        this.type = type;
    }

    public EventItem getItem() {
        return item;
    }

    public boolean isClearFlag() {
        return clearFlag;
    }

    public int getType() {
        return type;
    }
}
