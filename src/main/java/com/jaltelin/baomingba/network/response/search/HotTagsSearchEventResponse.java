/*
 * Holds the event records returned for a hot-tag search.
 */
package com.jaltelin.baomingba.network.response.search;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.HotTagEventRecord;

import java.util.List;

public class HotTagsSearchEventResponse {

    /**
     * fastjson reads the JSON key events into this field, so the Java name hotTagEvents differs
     * from the key name.
     */
    @JSONField(name = "events")
    List<HotTagEventRecord> hotTagEvents;

    public void setHotTagEvents(List<HotTagEventRecord> hotTagEvents) {
        this.hotTagEvents = hotTagEvents;
    }

    public List<HotTagEventRecord> getHotTagEvents() {
        return hotTagEvents;
    }
}
