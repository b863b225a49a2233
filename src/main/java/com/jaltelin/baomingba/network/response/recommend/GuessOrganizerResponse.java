/*
 * Holds a list of OrganizerModel values and a list of tag strings.
 */
package com.jaltelin.baomingba.network.response.recommend;

import com.jaltelin.baomingba.model.discover.OrganizerModel;

import java.util.List;

public class GuessOrganizerResponse {

    List<OrganizerModel> organizers;
    List<String> tags;

    public void setOrganizers(List<OrganizerModel> organizers) {
        this.organizers = organizers;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getTags() {
        return tags;
    }

    public List<OrganizerModel> getOrganizers() {
        return organizers;
    }

    /**
     * Checks only tags, not organizers: a null or empty tag list gives false, so a reply with
     * organizers but no tags still counts as having no data.
     */
    public boolean hasData() {
        return !(tags == null || tags.size() <= 0);
    }

}
