/*
 * Groups event search results into five separate lists: followed, liked, public, published and
 * signedup. No field has an initializer, so each list stays null until its setter is called.
 */
package com.jaltelin.baomingba.network.response.search;

import com.alibaba.fastjson.annotation.JSONField;
import com.jaltelin.baomingba.model.discover.SearchEventModel;

import java.util.List;

public class MultiSearchEventResponse {
    List<SearchEventModel> followed;
    List<SearchEventModel> liked;
    /**
     * public is a Java keyword, so fastjson maps the JSON key public onto the field publicEvents
     * instead.
     */
    @JSONField(name = "public")
    List<SearchEventModel> publicEvents;
    List<SearchEventModel> published;
    /**
     * The lowercase u is kept in the setter and getter names, so the property name stays signedup
     * to match the field.
     */
    List<SearchEventModel> signedup;

    public void setFollowed(List<SearchEventModel> followed) {
        this.followed = followed;
    }

    public void setLiked(List<SearchEventModel> liked) {
        this.liked = liked;
    }

    public void setPublicEvents(List<SearchEventModel> publicEvents) {
        this.publicEvents = publicEvents;
    }

    public void setPublished(List<SearchEventModel> published) {
        this.published = published;
    }

    public void setSignedup(List<SearchEventModel> signedup) {
        this.signedup = signedup;
    }

    public List<SearchEventModel> getPublished() {
        return published;
    }

    public List<SearchEventModel> getSignedup() {
        return signedup;
    }

    public List<SearchEventModel> getLiked() {
        return liked;
    }

    public List<SearchEventModel> getFollowed() {
        return followed;
    }

    public List<SearchEventModel> getPublicEvents() {
        return publicEvents;
    }
}
