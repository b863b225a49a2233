/*
 * Holds a list of GuessLikeEventModel values; getEvents returns the stored reference, or null
 * before setEvents is called.
 */
package com.jaltelin.baomingba.network.response.recommend;

import com.jaltelin.baomingba.model.discover.GuessLikeEventModel;

import java.util.List;

public class GuessLikeEventResponse {

    List<GuessLikeEventModel> events;

    public void setEvents(List<GuessLikeEventModel> events) {
        this.events = events;
    }

    public List<GuessLikeEventModel> getEvents() {
        return events;
    }
}
