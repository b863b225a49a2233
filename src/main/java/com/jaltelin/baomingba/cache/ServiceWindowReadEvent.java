package com.jaltelin.baomingba.cache;

import com.jaltelin.baomingba.data.db.schema.ServiceWindowItem;

/**
 * Posted after a service window was marked read.
 */
public class ServiceWindowReadEvent {

    ServiceWindowItem item;

    public ServiceWindowReadEvent(ServiceWindowItem item) {
        this.item = item;
    }

    public ServiceWindowItem getItem() {
        return item;
    }
}
