/*
 * Holds one followed organisation's id, name, cover, anchor and tag list; it only stores values,
 * and every field starts null.
 */
package com.jaltelin.baomingba.model;

import java.util.List;

/**
 * 我关注的机构
 */
public class FollowedOrgModel {

    String id;
    String name;
    String cover;
    String anchor;
    /**
     * null until set; the getter returns this same list, not a copy, so edits through it change
     * this object.
     */
    List<String> tags;

    public FollowedOrgModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}
