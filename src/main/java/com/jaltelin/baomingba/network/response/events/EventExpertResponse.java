/*
 * Carries a list of organizer models in the field talents; while unset, the getter returns null.
 */
package com.jaltelin.baomingba.network.response.events;

import com.jaltelin.baomingba.model.discover.OrganizerModel;

import java.util.List;

public class EventExpertResponse {

    List<OrganizerModel> talents;

    public void setTalents(List<OrganizerModel> talents) {
        this.talents = talents;
    }

    public List<OrganizerModel> getTalents() {
        return talents;
    }
}
