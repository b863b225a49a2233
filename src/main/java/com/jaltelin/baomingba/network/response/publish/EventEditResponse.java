/*
 * Pairs an EventEditModel with a boolean flag; the flag is read through isPhone and stays false
 * until setPhone is called.
 */
package com.jaltelin.baomingba.network.response.publish;

import com.jaltelin.baomingba.model.EventEditModel;

public class EventEditResponse {
    EventEditModel event;
    boolean phone;

    public void setEvent(EventEditModel event) {
        this.event = event;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public boolean isPhone() {
        return phone;
    }

    public EventEditModel getEvent() {
        return event;
    }
}
