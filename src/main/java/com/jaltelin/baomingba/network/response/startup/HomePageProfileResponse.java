/*
 * Wraps a homepage profile model in a field named event, so the value binds under that name.
 */
package com.jaltelin.baomingba.network.response.startup;

import com.jaltelin.baomingba.model.HomepageProfileModel;

public class HomePageProfileResponse {
    HomepageProfileModel event;

    public void setEvent(HomepageProfileModel event) {
        this.event = event;
    }

    public HomepageProfileModel getEvent() {
        return event;
    }
}
