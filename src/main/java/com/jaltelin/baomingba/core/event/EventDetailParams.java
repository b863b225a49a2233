/*
 * Fluent builder in which each setter puts one key into a fastjson JSONObject and returns this so
 * calls can chain; build serialises whatever was set into a new EventDetailStat.
 */
package com.jaltelin.baomingba.core.event;

import com.alibaba.fastjson.JSONObject;

/**
 * Collects where an event detail page was opened from. build() turns the set keys into the
 * JSON text of EventDetailStat.value.
 */
public class EventDetailParams {
    private final JSONObject params = new JSONObject();

    public EventDetailParams setSource(String source) {
        // Setting a key again replaces its earlier value.
        params.put("source", source);
        return this;
    }

    public EventDetailParams setFrom(String from) {
        params.put("from", from);
        return this;
    }

    public EventDetailParams setFromId(String fromId) {
        params.put("fromId", fromId);
        return this;
    }

    public EventDetailParams setPosition(int position) {
        params.put("position", position);
        return this;
    }

    public EventDetailParams setUserId(String userId) {
        params.put("userId", userId);
        return this;
    }

    /**
     * Keys never set are left out of the JSON, so setSource("x") alone gives {"source":"x"}.
     */
    public EventDetailStat build() {
        return new EventDetailStat(params.toJSONString());
    }

    public EventDetailStat getStat() {
        // The same as build, so each call makes a new stat from the current keys.
        return build();
    }
}
