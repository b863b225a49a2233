/*
 * Holds one group entry with a setter and getter per field; no setter validates its input and no
 * value is derived from another.
 */
package com.jaltelin.baomingba.model.discover;

import java.util.List;

public class RecGroupModel{
    String id;
    String cover;
    String name;
    String anchor;
    /**
     * An int rather than a boolean, so callers compare it against numbers; nothing here limits it
     * to 0 or 1.
     */
    int followed;
    List<RecTagModel> tags;
    boolean authenticate;

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public void setAuthenticate(boolean authenticate) {
        this.authenticate = authenticate;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setFollowed(int followed) {
        this.followed = followed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Stores the caller's RecTagModel list by reference, not a copy, so later edits to it show
     * through getTags.
     */
    public void setTags(List<RecTagModel> tags) {
        this.tags = tags;
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getName() {
        return name;
    }

    public String getAnchor() {
        return anchor;
    }

    public int getFollowed() {
        return followed;
    }

    public List<RecTagModel> getTags() {
        return tags;
    }

    public boolean isAuthenticate() {
        return authenticate;
    }
}
