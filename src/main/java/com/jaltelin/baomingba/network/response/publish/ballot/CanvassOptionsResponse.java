/*
 * Gathers a list of BallotOptionModel values with five strings: an event id, a user id, a photo
 * prefix, a cover and a current user name. Every field has one setter and one getter that store
 * and return the value unchanged, and no member checks or combines the others.
 */
package com.jaltelin.baomingba.network.response.publish.ballot;

import com.jaltelin.baomingba.model.event.BallotOptionModel;

import java.util.List;

public class CanvassOptionsResponse {

    List<BallotOptionModel> options;
    String eventId;
    String userId;
    /**
     * This value is only stored and returned; no method here joins the prefix with the cover or
     * with any option data.
     */
    String qiniuPhotoPrefix;
    String cover;
    String currentUsername;

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCurrentUsername(String currentUsername) {
        this.currentUsername = currentUsername;
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public void setOptions(List<BallotOptionModel> options) {
        this.options = options;
    }

    public void setQiniuPhotoPrefix(String qiniuPhotoPrefix) {
        this.qiniuPhotoPrefix = qiniuPhotoPrefix;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<BallotOptionModel> getOptions() {
        return options;
    }

    public String getEventId() {
        return eventId;
    }

    public String getUserId() {
        return userId;
    }

    public String getQiniuPhotoPrefix() {
        return qiniuPhotoPrefix;
    }

    public String getCover() {
        return cover;
    }

    public String getCurrentUsername() {
        return currentUsername;
    }
}
